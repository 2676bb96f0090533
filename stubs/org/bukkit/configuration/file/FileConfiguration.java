package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.List;

/** Bukkit stand-in. */
public class FileConfiguration extends HashMap<String, Object> {
	/**
	 * Casts the value; Bukkit converts non-strings with toString.
	 */
	public String getString(String path) {
		return (String) get(path);
	}

	public List<String> getStringList(String path) {
		return (List<String>) getOrDefault(path, List.of());
	}
}
