package org.bukkit.command;

/**
 * Stand-in for whoever types a command: the console, or a sender of a test's own.
 */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
