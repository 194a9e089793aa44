package org.bukkit.configuration.file;

/**
 * Stand-in for a configuration's options: whether its defaults are copied into it.
 */
public class FileConfigurationOptions {
	private final FileConfiguration configuration;
	private boolean copyDefaults;

	FileConfigurationOptions(FileConfiguration configuration) {
		this.configuration = configuration;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		if (value) {
			configuration.copyAbsentDefaults();
		}
		return this;
	}
}
