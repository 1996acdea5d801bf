/*
 * Loads plugin.yml, enables its main class, then turns stdin lines (join, quit, op, kill, "as" a
 * player, or a bare console command) into events and command calls until "stop" or end of input,
 * then disables the plugin.
 */
package org.bukkit;
// Stand-in for the Bukkit server, its plugin manager and static API, with a console start.
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
public class Bukkit {
	public static Set<String> ops = new HashSet<>();
	static Map<String, Player> online = new LinkedHashMap<>();
	static List<Listener> listeners = new ArrayList<>();
	public static Collection<Player> getOnlinePlayers() { return online.values(); }
	/**
	 * Matches only the exact lowercased name, whereas Bukkit's getPlayer also accepts a name
	 * prefix.
	 */
	public static Player getPlayer(String name) { return online.get(name.toLowerCase()); }
	public Bukkit getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	static void call(Object event) throws Exception {
		for (Listener l : listeners) for (Method m : l.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
	}
	public static void main(String[] args) throws Exception {
		ops.clear(); online.clear(); listeners.clear();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) yml.get("name"));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("stop");) {
			String[] w = line.split(" +", 3);
			String name = w.length > 1 ? w[1] : "", key = name.toLowerCase();
			Player p = online.get(key);
			CommandSender sender = System.out::println;
			if (p == null && w[0].matches("quit|kill|as")) { System.out.println(name + " is not online."); continue; }
			switch (w[0]) {
			case "join": online.put(key, p = new Player(name)); call(new PlayerJoinEvent(p)); continue;
			case "quit": call(new PlayerQuitEvent(p)); online.remove(key); continue;
			case "op": ops.add(key); continue;
			case "kill":
				PlayerDeathEvent e = new PlayerDeathEvent(p);
				call(e);
				System.out.println(name + " died and " + (e.getKeepInventory() ? "kept" : "dropped") + " the inventory");
				continue;
			case "as": sender = p; line = w.length > 2 ? w[2] : "";
			}
			String[] words = line.split(" +");
			Map<String, String> command = commands.get(words[0]);
			if (command == null) sender.sendMessage("Unknown command.");
			else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage(command.get("usage"));
		}
		plugin.onDisable();
	}
}
