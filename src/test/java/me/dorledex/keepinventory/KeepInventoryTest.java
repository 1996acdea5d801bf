/*
 * Drives the plugin through the console server: each test feeds command lines on stdin, captures
 * stdout and compares the replies and death results. The TemporaryFolder is fresh per test, so
 * tests that call run several times let later runs see files left by earlier ones.
 */
package me.dorledex.keepinventory;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class KeepInventoryTest {
	
	@Rule public TemporaryFolder dir = new TemporaryFolder();
	static final String OP = "op A\njoin A\njoin B\n", ON = "as A allow keepinventory B true\n", KEPT = "B died and kept the inventory\n";
	
	/**
	 * System.out is restored in finally, but System.in stays on the given lines; Bukkit.main reads
	 * until they run out, then disables the plugin and returns.
	 */
	String run(String lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			Bukkit.main(new String[] { dir.getRoot().getPath() });
		} finally {
			System.setOut(stdout);
		}
		// Removes each section sign together with the colour code after it, and drops every line
		// containing "] /allow", so only plain replies remain.
		return out.toString(UTF_8).replaceAll("\u00a7.|.*] /allow.*\n", "");
	}
	
	@Test
	public void opSwitchesPlayerOnAndOff() throws Exception {
		// The lowercase b still reaches player B, because player lookup lowercases the name.
		String off = "as A allow keepinventory b false\n";
		assertEquals("[A] KeepInventory enabled for B!\n[B] KeepInventory enabled!\n[A] This player already has KeepInventory enabled!\n"
				+ "[A] KeepInventory disabled for B!\n[B] KeepInventory disabled!\n[A] This player does not have KeepInventory enabled!\n",
				run(OP + ON + ON + off + off));
	}
	
	@Test
	public void wrongCommandsAreRefused() throws Exception {
		String usage = "[A] Usage: /allow keepinventory <player> true/false\n";
		assertEquals(usage + usage + usage + "[B] You don't have permission to do this!\n"
				+ "[A] Unknown args!\n[A] Player not found.\nYou must be ingame to do this!\nUnknown command.\n",
				run(OP + "as A allow\nas A allow keepinventory\nas A allow keepinventory B\nas B allow keepinventory B true\n"
						+ "as A allow x B true\nas A allow keepinventory C true\nallow keepinventory B true\ngive A\n"));
	}
	
	@Test
	public void onlySwitchedOnPlayersKeepInventory() throws Exception {
		assertTrue(run(OP + ON + "kill B\nkill A\n").endsWith(KEPT + "A died and dropped the inventory\n"));
	}
	
	@Test
	public void quitAndStopStorePlayersForTheirNextJoin() throws Exception {
		run(OP + ON + "quit B\nquit A\n");
		run(OP + "join C\nas A allow keepinventory C true\n");
		// B was stored at quit and C when input ran out, so in this third run both keep their
		// inventory after rejoining.
		assertEquals(KEPT + "C died and kept the inventory\n", run("join B\njoin C\nkill B\nkill C\n"));
	}
	
	@Test
	public void switchedOffPlayerStaysOffAfterRejoin() throws Exception {
		// The flag was switched off while B was online after a rejoin, so the next run must not
		// turn it back on.
		run(OP + ON + "quit B\njoin B\nas A allow keepinventory B false\n");
		assertEquals("B died and dropped the inventory\n", run("join B\nkill B\n"));
	}
	
}
