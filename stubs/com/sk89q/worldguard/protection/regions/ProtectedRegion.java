package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

/** WorldGuard stand-in: the blocks from min to max, in their world. */
public record ProtectedRegion(String getId, Location min, Location max) {
	public boolean contains(Location l) {
		return l.getWorld().equals(min.getWorld()) && min.x() <= l.x() && l.x() <= max.x() && min.y() <= l.y()
				&& l.y() <= max.y() && min.z() <= l.z() && l.z() <= max.z();
	}
}
