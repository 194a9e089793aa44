package todo.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import todo.Main;
import todo.files.GroupFile;

public class ReloadCmd implements CommandExecutor{


	private Main plugin;


	public ReloadCmd(Main plugin){
		this.plugin = plugin;
		plugin.getCommand("admtodo").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


		if (!sender.hasPermission("todo.reload")) {
			sender.sendMessage(ChatColor.DARK_RED + "You do not have perission to do this");
		}else{


			if (args.length >= 1) {

				if (args[0].equalsIgnoreCase("reload")) {

					// Only the lists file is reread; the main plugin config is left as it is.
					GroupFile.reload();
					

					sender.sendMessage(ChatColor.DARK_GREEN + "AdministratorTODO Reloaded");

				}else{
					sender.sendMessage(ChatColor.DARK_RED + "Unknown Argument");
					sender.sendMessage(ChatColor.DARK_AQUA + "/admtodo reload");	
				}
			}else{
				sender.sendMessage(ChatColor.DARK_RED + "Not Enough Arguments");
				sender.sendMessage(ChatColor.DARK_AQUA + "/admtodo reload");	
			}
		}

		// Returning true in every branch stops the server from also printing the command's usage
		// text.
		return true;
	}

}
