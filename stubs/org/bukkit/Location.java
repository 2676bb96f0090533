package org.bukkit;

/** Bukkit stand-in. */
public record Location(String getWorld, int x, int y, int z) {
}
