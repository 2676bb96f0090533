package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Bukkit stand-in. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	/**
	 * Has no default, where Bukkit defaults to NORMAL.
	 */
	EventPriority priority();

	boolean ignoreCancelled();
}
