/*
 * getConfig reads config.yml from dataFolder on first call only.
 */
package org.bukkit.plugin.java;
// Stand-in for Bukkit's plugin base class.
import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
public abstract class JavaPlugin {
	public File dataFolder;
	FileConfiguration config;
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public Bukkit getServer() { return new Bukkit(); }
	public FileConfiguration getConfig() {
		if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
	public void saveConfig() { getConfig().save(); }
}
