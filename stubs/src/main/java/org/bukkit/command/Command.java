package org.bukkit.command;

/**
 * Stand-in for a command that plugin.yml declares: its usage line and the executor the plug-in sets.
 */
public class Command {
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false, sends the usage line with the label typed. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
