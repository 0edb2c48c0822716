/*
 * Runs the plug-in end to end: each test starts a server on a fresh temporary plugins folder,
 * which loads and enables the plug-in, then sends it console lines and compares the whole printed
 * transcript with the expected text. config() hardcodes the data folder name that the server takes
 * from plugin.yml.
 */
package xyz.lantavel.disablespawnerbreaking;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DisableSpawnerBreakingTest {

	/**
	 * JUnit gives each test a new empty folder, so no config file carries over between tests.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private Server start() {
		return new Server(this.plugins.getRoot());
	}

	private Path config() {
		return Paths.get(this.plugins.getRoot() + "/DisableSpawnerBreaking/config.yml");
	}

	@Test
	public void disableTogglesProtection() {
		assertEquals("Spawner protection off.\nbroken, normal drops on\nblock: AIR\n"
				+ "Spawner protection on.\ncancelled\nplayer got: §cSpawners are protected.\nblock: MOB_SPAWNER\n",
				this.start().console("disablespawner", "break MOB_SPAWNER", "disablespawner", "break MOB_SPAWNER"));
	}

	@Test
	public void givesSpawnerWithPermissionAndLeavesOtherBlocks() {
		assertEquals("broken, normal drops off\ndropped: MOB_SPAWNER\nblock: AIR\nbroken, normal drops on\nblock: AIR\n",
				this.start().console("break MOB_SPAWNER dsb.break", "break STONE"));
	}

	@Test
	public void reloadReadsConfig() throws Exception {
		Server server = this.start();
		// Written after the plug-in is enabled, so only the reload can make the following break
		// see the new message.
		Files.write(this.config(), "protection: {message: new}".getBytes());
		assertEquals("Config reloaded.\ncancelled\nplayer got: new\nblock: MOB_SPAWNER\n",
				server.console("disablespawnerbreakingreload", "break MOB_SPAWNER"));
	}

	@Test
	public void enableWritesDefaults() throws Exception {
		this.start();
		// Read relative to the working directory, so the tests must run from the project root.
		assertEquals(Files.readAllLines(Paths.get("src/main/resources/config.yml")), Files.readAllLines(this.config()));
	}
}
