package org.bukkit.event.player;
// Stand-in for Bukkit's quit event.
import org.bukkit.entity.Player;
public class PlayerQuitEvent {
	final Player player;
	public PlayerQuitEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
