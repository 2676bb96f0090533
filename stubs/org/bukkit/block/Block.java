package org.bukkit.block;

import org.bukkit.Location;

/** Bukkit stand-in. */
public record Block(Location getLocation) {
}
