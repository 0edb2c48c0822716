// The Bukkit stand-in: whether a configuration's defaults are written out with it.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}

	public boolean copyDefaults() {
		return this.copyDefaults;
	}
}
