/*
 * hasPermission ignores which permission is asked and checks only the op set.
 */
package org.bukkit.entity;
// Stand-in for Bukkit's player: offline-mode UUID; ops have the permission.
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
public class Player implements CommandSender {
	final String name;
	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	public boolean hasPermission(String permission) { return Bukkit.ops.contains(name.toLowerCase()); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
