package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the game server: enables the plug-in that plugin.yml on the classpath names, then runs the
 * command lines typed at its console, which holds every permission.
 */
public class Server {
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();

	public PluginManager getPluginManager() {
		return plugins::get;
	}

	/** Enables the plug-in with its data folder in pluginsFolder; Bukkit.getServer() returns this server from then on. */
	@SuppressWarnings("unchecked")
	public static Server start(File pluginsFolder) throws ReflectiveOperationException {
		Server server = new Server();
		Bukkit.server = server;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((command, properties) -> server.commands.put(command, new Command(properties.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(pluginsFolder, name), server.commands);
		server.plugins.put(name, plugin);
		plugin.onEnable();
		return server;
	}

	/** Runs one command line: a leading / may be typed, the first word picks the command, the rest are its arguments. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws ReflectiveOperationException, IOException {
		Server server = start(new File("plugins"));
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(ChatColor.stripColor(message));
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				server.dispatch(console, line);
			}
		}
	}
}
