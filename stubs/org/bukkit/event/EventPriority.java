package org.bukkit.event;

/** Bukkit stand-in. */
public enum EventPriority {
	/**
	 * Only LOWEST; Bukkit has six priorities.
	 */
	LOWEST
}
