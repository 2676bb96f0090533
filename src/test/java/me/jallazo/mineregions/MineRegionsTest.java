/*
 * Checks the plugin that the Server stub loads from plugin.yml, inside the WorldGuard regions town
 * and mine, where 8,64,8 lies in both and 99,64,8 in neither. Players are lambdas or method
 * references that answer only hasPermission, and what they are told is read back from captured
 * stdout.
 */
package me.jallazo.mineregions;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MineRegionsTest {
	private final File config = new File("plugins/MineRegions/config.yml");
	private final ByteArrayOutputStream told = new ByteArrayOutputStream();
	private final Player nobody = name -> false;
	private Server server;

	@Before
	public void enable() throws Exception {
		// This is set before the server starts, so every printed message lands in told.
		System.setOut(new PrintStream(told, true, "UTF-8"));
		// Deleting the file gives each test a freshly copied default config.
		config.delete();
		server = new Server();
	}

	@Test
	public void enableWritesTheConfigAndActsOnIt() throws Exception {
		assertEquals(true, config.exists());
		assertEquals(false, server.breakBlock(nobody, 8, 64, 8));
	}

	@Test
	public void breakInAListedRegionNeedsThePermission() throws Exception {
		server.breakBlock(nobody, 8, 64, 8);
		assertEquals(true, server.breakBlock(nobody, 99, 64, 8));
		assertEquals(true, server.breakBlock("mineregions.break.mine"::equals, 8, 64, 8));
		assertEquals("§cYou may not break blocks in §emine§c!\n", told.toString("UTF-8"));
	}

	@Test
	public void reloadNeedsThePermissionAndReadsTheEditedConfig() throws Exception {
		Player admin = "mineregions.reload"::equals;
		server.dispatchCommand(nobody, "mineregions reload");
		// With mine no longer listed, admin can break at 8,64,8 without the break permission.
		Files.writeString(config.toPath(), "regions: [spawn]");
		server.dispatchCommand(admin, "mineregions reload");
		server.dispatchCommand(admin, "mineregions save");
		assertEquals(true, server.breakBlock(admin, 8, 64, 8));
		assertEquals("§cYou do not have permission to use this command!\n§aThe plugin has been reloaded\n"
				+ "§cThe command you have entered is invalid\n", told.toString("UTF-8"));
	}
}
