/*
 * Lets players with the keepinventory.allow permission turn keep-inventory on or off for online
 * players. Enabled names live in an in-memory list, while the plugin config stores their UUIDs so
 * the setting survives restarts. The command handler edits the list, and the death listener reads
 * it. Quit and shutdown write each listed player's UUID into the config, and join reads it back
 * into the list. Disabling deletes the config key at once, so the next join does not restore the
 * setting.
 */
package me.dorledex.keepinventory;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class KeepInventory extends JavaPlugin implements Listener {
	
	/**
	 * Holds names, while the config is keyed by UUID, so onJoin is the only place a stored UUID
	 * becomes a name in this list.
	 */
	ArrayList<String> keepinv = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		
		// Without this registration, onDeath, onQuit and onJoin would never be called.
		getServer().getPluginManager().registerEvents(this, this);
		
	}
	
	@Override
	public void onDisable() {
		
		// Players still online at shutdown never fire onQuit, so their enabled state is persisted
		// here instead.
		for(Player p : Bukkit.getOnlinePlayers()) {
			
			// Only the presence of the UUID key matters to onJoin; the "enabled" value itself is
			// never read back.
			if(keepinv.contains(p.getName()) && !getConfig().contains(p.getUniqueId().toString())) {
				
				getConfig().set(p.getUniqueId().toString(), "enabled");
				
			}
			
				saveConfig();
				
		}
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (sender instanceof Player) {
			
			Player p = (Player) sender;
			
			// With permission, zero to two arguments only print usage, and three arguments do the
			// work; more than three falls through to return false.
			if (args.length == 0) {
				
				if(cmd.getName().equalsIgnoreCase("allow")) {
				
					if(p.hasPermission("keepinventory.allow")) {
						
						p.sendMessage(ChatColor.RED + "Usage: /allow keepinventory <player> true/false");
						
						return true;
					
					} else {
						
						p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
						
					}
					
				} else {
					
					p.sendMessage("Unknown args!");
					
				}
				
			} else if (args.length == 1) {
				
				if (args[0].equalsIgnoreCase("keepinventory")) {
					
					if(p.hasPermission("keepinventory.allow")) {
						
						p.sendMessage(ChatColor.RED + "Usage: /allow keepinventory <player> true/false");
						
						return true;
						
					} else {
						
						p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
						
					}
					
				} else {
					
					p.sendMessage("Unknown args!");
					
				}
			
			} else if (args.length == 2) {
				
				if (args[0].equalsIgnoreCase("keepinventory")) {
					
					if(p.hasPermission("keepinventory.allow")) {
						
						p.sendMessage(ChatColor.RED + "Usage: /allow keepinventory <player> true/false");
						
						return true;
						
					} else {
						
						p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
						
					}
					
				} else {
					
					p.sendMessage("Unknown args!");
					
				}
				
			} else if (args.length == 3) {
				
				// For example, "/allow keepinventory Steve true" yields args ["keepinventory",
				// "Steve", "true"].
				if (args[0].equalsIgnoreCase("keepinventory")) {
					
					if(p.hasPermission("keepinventory.allow")) {
						
						// Bukkit.getPlayer only resolves online players, so an offline target gets
						// "Player not found."
						Player target = Bukkit.getPlayer(args[1]);
						
						if (target != null) {
							
							// A third argument other than true or false sends no message and
							// returns false.
							if(args[2].equalsIgnoreCase("true")) {
								
								// Enabling touches only the list; the config entry is written
								// later by onQuit or onDisable.
								if(!(keepinv.contains(target.getName()))) {
									
									keepinv.add(target.getName());
									
									p.sendMessage(ChatColor.GOLD + "KeepInventory " + ChatColor.GREEN + "enabled " + ChatColor.GOLD + "for " + target.getName() + "!");
									
									target.sendMessage(ChatColor.GOLD + "KeepInventory " + ChatColor.GREEN + "enabled!");
									
								} else {
									
									p.sendMessage(ChatColor.RED + "This player already has KeepInventory enabled!");
									
								}
								
							} else if (args[2].equalsIgnoreCase("false")){
								
								if(keepinv.contains(target.getName())) {
									
									keepinv.remove(target.getName());
									
									// Removing the key right away keeps onJoin from re-adding the
									// player after the setting is disabled.
									getConfig().set(target.getUniqueId().toString(), null);
									
									saveConfig();
									
									p.sendMessage(ChatColor.GOLD + "KeepInventory " + ChatColor.DARK_RED + "disabled " + ChatColor.GOLD + "for " + target.getName() + "!");
									
									target.sendMessage(ChatColor.GOLD + "KeepInventory " + ChatColor.DARK_RED + "disabled!");
									
								} else {
									
									p.sendMessage(ChatColor.RED + "This player does not have KeepInventory enabled!");
									
								}
								
							}
							
						} else if (target == null) {
							
							p.sendMessage(ChatColor.RED + "Player not found.");
							
						}
						
					} else {
						
						p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
						
					}
					
				} else {
					
					p.sendMessage("Unknown args!");
					
				}
				
			}
			
		} else {
			
			sender.sendMessage("You must be ingame to do this!");
			
			return true;
			
		}
		// Returning false makes Bukkit show the command usage defined in plugin.yml.
		return false;
		
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		
		Player p = e.getEntity();
		
		if(keepinv.contains(p.getName())) {
			
			// Items stay in the inventory instead of dropping on death.
			e.setKeepInventory(true);
			
		}
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		if (keepinv.contains(p.getName()) && !getConfig().contains(p.getUniqueId().toString())) {
			
			getConfig().set(p.getUniqueId().toString(), "enabled");
			
			saveConfig();
			
		}
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		// The list is not cleared on quit, so avoid adding the same name twice on rejoin
		if(getConfig().contains(p.getUniqueId().toString()) && !keepinv.contains(p.getName())) {
			
			keepinv.add(p.getName()); 
			
		}
		
	}

}
