package org.bukkit.command;

/**
 * Stand-in for the handler that a plug-in sets on one of its commands.
 */
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
