package me.jallazo.mineregions;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MineRegions extends JavaPlugin implements Listener, CommandExecutor {
	protected static WorldGuardPlugin worldguard = null;
	private String errMsg;
	private List<String> regions;

	@Override
	public void onEnable() {
		getCommand("mineregions").setExecutor(this);
		getServer().getPluginManager().registerEvents(this, this);

		hookWorldGuard();
		saveDefaultConfig();
		reloadConfig();
		errMsg = getConfig().getString("error_message");
		regions = getConfig().getStringList("regions");
	}

	// Hook into the WorldGuard plugin
	private boolean hookWorldGuard() {
		if (Bukkit.getPluginManager().isPluginEnabled("WorldGuard")) {
			worldguard = (WorldGuardPlugin) Bukkit.getPluginManager()
					.getPlugin("WorldGuard");
		}

		if (worldguard != null) {
			return true;
		}

		return false;
	}

	/**
	 * LOWEST priority makes this cancel the break before handlers at higher priorities run, and
	 * ignoreCancelled skips breaks another plugin already cancelled.
	 */
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onBreak(BlockBreakEvent e) {
		if (regions == null || regions.isEmpty())
			return;
		
		if (e.getBlock() == null || e.getPlayer() == null || e.getBlock().getLocation() == null)
			return;

		String region = getRegion(e.getBlock().getLocation());
		// A null region, meaning the block is in no listed region, is never in the list, so such
		// breaks are allowed.
		if (!regions.contains(region)) return;
		
		// The permission node is built from the region id, e.g. region "mine_a" needs
		// mineregions.break.mine_a.
		if (!e.getPlayer().hasPermission("mineregions.break." + region)) {
			// errMsg is null when error_message is absent from the config.
			sms(e.getPlayer(), errMsg.replace("%region%", region));
			e.setCancelled(true);
		}
	}

	private String getRegion(Location l) {
		// worldguard is only set when WorldGuard was enabled at startup; onEnable ignores the hook
		// result.
		ApplicableRegionSet regions = worldguard.getRegionManager(
				l.getWorld()).getApplicableRegions(l);
		if (regions == null) {
			return null;
		}
		Iterator<ProtectedRegion> iter = regions.iterator();

		ProtectedRegion reg = null;
		while (iter.hasNext()) {
			// The first listed region decides.
			reg = iter.next();
			if (this.regions.contains(reg.getId())) return reg.getId();
		}

		return null;
	}
	
    /*
     * (non-Javadoc)
     * 
     * @see org.bukkit.command.CommandExecutor#onCommand(org.bukkit.command. CommandSender, org.bukkit.command.Command, java.lang.String,
     * java.lang.String[])
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!cmd.getName().equalsIgnoreCase("mineregions"))
            return false;

        // The reload permission gates every use of this command, including invalid arguments.
        if (!sender.hasPermission("mineregions.reload")) {
            sms(sender, "&cYou do not have permission to use this command!");
            return true;
        }

        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("reload")) {
        		// The default config is written again if it was deleted, so a reload keeps
        		// working.
        		saveDefaultConfig();
        		reloadConfig();
        		errMsg = getConfig().getString("error_message");
        		regions = getConfig().getStringList("regions");
        		
        		sms(sender, "&aThe plugin has been reloaded");
        		return true;
            }
        }
        
        sms(sender, "&cThe command you have entered is invalid");
        return true;
    }
	
    /**
     * Send a message to the player or to the console
     * 
     * @param sender the recipient of the message
     * @param string the message to be sent
     */
    public void sms(CommandSender sender, String string) {
        if (string == null || string.isEmpty())
            return;

        // Determine if the recipient is a Player or the Console
        if (sender instanceof Player) {
            ((Player) sender).sendMessage(setColour(string));
        } else {
            // Non-player senders get the text in the server log rather than as a message.
            info(string);
        }
    }
    
    /**
     * Translate the '§' and '&' colour codes of a message.
     * 
     * @param message the message to set the colour of
     * @return the message with colour, or null if the message is null or empty
     */
    private String setColour(String message) {
        if (message == null || message.isEmpty())
            return null;

        // Set the colour of the message as long as it is a
        // valid colour code
        message = ChatColor.translateAlternateColorCodes('§', message);
        // Both the section sign and the ampersand are accepted as colour prefixes, so config text
        // may use either form.
        message = ChatColor.translateAlternateColorCodes('&', message);

        return message;
    }

    /**
     * Log a message to the console with its colour codes stripped.
     * 
     * @param message the message to be logged
     */
    private void info(String message) {
        if (message == null || message.isEmpty())
            return;

        // Codes are translated first so that stripColor can remove them; an untranslated "&a"
        // would stay in the log.
        message = setColour(message);
        message = ChatColor.stripColor(message);

        getLogger().info(message);
    }

}
