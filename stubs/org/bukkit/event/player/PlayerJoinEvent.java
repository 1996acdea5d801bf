package org.bukkit.event.player;
// Stand-in for Bukkit's join event.
import org.bukkit.entity.Player;
public class PlayerJoinEvent {
	final Player player;
	public PlayerJoinEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
