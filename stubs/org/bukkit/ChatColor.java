package org.bukkit;

/** Bukkit stand-in. */
public class ChatColor {
	/**
	 * Keeps the code letter's case, where Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=(?i)[0-9a-fk-or])", "§");
	}

	public static String stripColor(String text) {
		return text.replaceAll("(?i)§[0-9a-fk-or]", "");
	}
}
