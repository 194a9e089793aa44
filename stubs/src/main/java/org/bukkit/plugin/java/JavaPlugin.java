package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for the base class of a plug-in: its data folder, its config.yml and its commands, which the
 * stand-in server hands in before onEnable.
 */
public abstract class JavaPlugin {
	private File dataFolder;
	private Map<String, Command> commands;
	private FileConfiguration config;

	public final void init(File dataFolder, Map<String, Command> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	/** Creates the data folder and copies the plug-in's own config.yml into it when it is absent. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (in == null) {
				throw new IllegalStateException("The plug-in ships no config.yml");
			}
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
