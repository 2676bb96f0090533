package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Bukkit stand-in. */
public class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private String name;
	private File file;

	public void init(Server server, String name) {
		this.server = server;
		this.name = name;
		file = new File("plugins/" + name, "config.yml");
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public Command getCommand(String name) {
		// Creates any name; Bukkit gives null for commands not in plugin.yml.
		return commands.computeIfAbsent(name, Command::new);
	}

	public void saveDefaultConfig() {
		file.getParentFile().mkdirs();
		try {
			if (!file.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void reloadConfig() {
		config.clear();
		try {
			Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
			if (values != null) {
				config.putAll(values);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Bukkit loads the file on the first call; here it stays empty until reloadConfig.
	 */
	public FileConfiguration getConfig() {
		return config;
	}
}
