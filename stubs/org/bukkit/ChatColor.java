package org.bukkit;
// Stand-in for Bukkit's chat colours: section sign and colour code.
public enum ChatColor {
	RED('c'), GOLD('6'), GREEN('a'), DARK_RED('4');
	final char code;
	ChatColor(char code) { this.code = code; }
	@Override
	public String toString() { return "\u00a7" + code; }
}
