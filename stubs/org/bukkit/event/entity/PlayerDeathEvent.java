/*
 * Holds only the player and a keep-inventory flag.
 */
package org.bukkit.event.entity;
// Stand-in for Bukkit's death event.
import org.bukkit.entity.Player;
public class PlayerDeathEvent {
	final Player player;
	boolean keepInventory;
	public PlayerDeathEvent(Player player) { this.player = player; }
	public Player getEntity() { return player; }
	public boolean getKeepInventory() { return keepInventory; }
	public void setKeepInventory(boolean keepInventory) { this.keepInventory = keepInventory; }
}
