package org.bukkit;

/** Stand-in for the Bukkit API's ChatColor: the colours Main uses, printed as their section-sign codes. */
public enum ChatColor {
	GOLD('6'), BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
