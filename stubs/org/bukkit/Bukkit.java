package org.bukkit;

/** Bukkit stand-in. */
public class Bukkit {
	static Server server;

	/**
	 * Returns the server, where Bukkit returns a PluginManager.
	 */
	public static Server getPluginManager() {
		return server;
	}
}
