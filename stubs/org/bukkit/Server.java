package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Minecraft server, also its own plugin manager. */
public class Server {
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		WorldGuardPlugin worldGuard = new WorldGuardPlugin();
		enablePlugin("WorldGuard", worldGuard);
		worldGuard.regions.add(new ProtectedRegion("town", new Location("world", 0, 0, 0), new Location("world", 31, 255, 31)));
		worldGuard.regions.add(new ProtectedRegion("mine", new Location("world", 0, 0, 0), new Location("world", 15, 255, 15)));
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		enablePlugin(description.get("name"), plugin);
	}

	public Server getPluginManager() {
		return this;
	}

	public void enablePlugin(String name, JavaPlugin plugin) {
		plugin.init(this, name);
		plugins.put(name, plugin);
		plugin.onEnable();
	}

	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name);
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * This stub ignores the plugin argument; Bukkit registers the listener under that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public boolean breakBlock(Player player, int x, int y, int z) throws Exception {
		BlockBreakEvent event = new BlockBreakEvent(new Block(new Location("world", x, y, z)), player);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				EventHandler handler = method.getAnnotation(EventHandler.class);
				// Calls every handler whatever its event type or priority; Bukkit matches the
				// event class and orders handlers by priority.
				if (handler != null && !(handler.ignoreCancelled() && event.isCancelled())) {
					method.invoke(listener, event);
				}
			}
		}
		return !event.isCancelled();
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Searches only the main plugin's commands; Bukkit searches all registered ones.
		return plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		System.out.println("The block broke: " + server.breakBlock(List.of(args)::contains, 8, 64, 8));
		server.dispatchCommand(name -> true, "mineregions reload");
	}
}
