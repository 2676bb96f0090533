package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

/** WorldGuard stand-in, also its own region manager. */
public class WorldGuardPlugin extends JavaPlugin {
	public final List<ProtectedRegion> regions = new ArrayList<>();

	/**
	 * Ignores the world; WorldGuard keeps a separate region manager per world.
	 */
	public WorldGuardPlugin getRegionManager(String world) {
		return this;
	}

	public ApplicableRegionSet getApplicableRegions(Location l) {
		return regions.stream().filter(region -> region.contains(l)).collect(Collectors.toCollection(ApplicableRegionSet::new));
	}
}
