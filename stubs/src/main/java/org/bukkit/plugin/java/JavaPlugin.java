// The Bukkit stand-in: a plug-in's main class, with its data folder's config.yml over the jar's config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;

	private File configFile;

	private Map<String, PluginCommand> commands;

	private FileConfiguration config;

	// Called by the server that loads the plug-in, before onEnable().
	public final void init(Server server, File dataFolder, Map<String, PluginCommand> commands) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		this.commands = commands;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return this.server;
	}

	public PluginCommand getCommand(String name) {
		return this.commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (this.config == null) {
			this.reloadConfig();
		}
		return this.config;
	}

	public void reloadConfig() {
		try (InputStream values = this.configFile.exists() ? new FileInputStream(this.configFile) : null;
				InputStream defaults = this.getClass().getClassLoader().getResourceAsStream("config.yml")) {
			this.config = new FileConfiguration(values, defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			// A failed save throws here, unlike Bukkit, which logs the error and returns.
			this.getConfig().save(this.configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
