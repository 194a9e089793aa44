package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the game server's plug-in manager: finds an enabled plug-in by its name.
 */
public interface PluginManager {
	JavaPlugin getPlugin(String name);
}
