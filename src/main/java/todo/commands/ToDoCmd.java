package todo.commands;

import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import todo.Main;
import todo.files.GroupFile;

public class ToDoCmd implements CommandExecutor{

	private Main plugin;
	/**
	 * Counter for the key of the next added entry; it starts at 1 and is set back to 1 after each
	 * add because the field outlives a single command.
	 */
	private int listAmt = 1;
	/**
	 * Entry count of a list taken before a removal, used as the upper bound of the shifting loop.
	 */
	private int editInt;

	/**
	 * Lowercased arguments kept as fields, so they hold values from an earlier command until they
	 * are overwritten.
	 */
	private String arg0;
	private String arg1;
	private String arg2;


	public ToDoCmd(Main plugin){
		this.plugin = plugin;
		plugin.getCommand("todo").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// The assignments stop at the first missing argument, since the exception ends the block;
		// every branch below checks args.length before it reads arg0, arg1 or arg2.
		try {
			arg0 = args[0].toLowerCase();
			arg1 = args[1].toLowerCase();
			arg2 = args[2].toLowerCase();
		} catch (Exception e) {

		}

		if (!sender.hasPermission("todo.edit")) {

			sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to do this");

		}else if (args.length < 1) {
			sender.sendMessage(ChatColor.DARK_RED + "Not enough arguments");
			sender.sendMessage(ChatColor.DARK_AQUA + "/todo (add/remove/read/create/list)");
		}else if (arg0.equalsIgnoreCase("add")) {
			if (args.length < 2) {
				sender.sendMessage(ChatColor.DARK_RED + "Not enough arguments");
				sender.sendMessage(ChatColor.DARK_AQUA + "/todo add (List) (To Do)");
			}else{

				if (!GroupFile.get().contains("Lists." + arg1)) {
					//This means the list doesn't exist
					 sender.sendMessage(ChatColor.DARK_RED + "List Does Not Exist");

				}else{

					if (args.length >= 3) {

						Set<String> groupList = GroupFile.get().getConfigurationSection("Lists." + arg1).getKeys(false);

						String toDo = "";

						for(int i = 2; i < args.length; i++){

							toDo = toDo + args[i] + " ";

						}

						// Adding one per existing key to a start of 1 makes the new key the count
						// plus one: a list with keys 1 and 2 gets the new entry under key 3.
						for(String s : groupList){

							listAmt++;//This counts how many items the list has

						}

						GroupFile.get().set("Lists." + arg1 + "." + listAmt, toDo);
						GroupFile.save();

						sender.sendMessage(ChatColor.GOLD + "' " + toDo + " '" + ChatColor.DARK_GREEN + " has been added to " + ChatColor.GOLD + arg1);

						listAmt = 1;//This resets the variable


					}else{
						sender.sendMessage(ChatColor.DARK_RED + "Not enough arguments");
						sender.sendMessage(ChatColor.DARK_AQUA + "/todo add (List) (To Do)");
					}
				}




			}
		}else if (arg0.equalsIgnoreCase("remove")) {

			if (args.length < 2) {
				sender.sendMessage(ChatColor.DARK_RED + "Not enough arguments");
				sender.sendMessage(ChatColor.DARK_AQUA + "/todo remove (List) [To Do ID]");
			}else{

				if (!GroupFile.get().contains("Lists." + arg1)) {
					//This means the list doesn't exist
					 sender.sendMessage(ChatColor.DARK_RED + "List Does Not Exist");

				}else{

					if (args.length < 3) {
						// With only a list name given, the whole list section is deleted.
						GroupFile.get().set("Lists." + arg1, null);
						GroupFile.save();



						sender.sendMessage(ChatColor.DARK_GREEN + "List " + ChatColor.GOLD + arg1 + ChatColor.DARK_GREEN + " has been removed");

					}else{

						if (GroupFile.get().contains("Lists." + arg1 + "." + arg2)) {

							Set<String> groupList = GroupFile.get().getConfigurationSection("Lists." + arg1).getKeys(false);//This gets all the items of the list

							// Counts the entries before the removal, while the removed key is
							// still present.
							editInt = 0;
							
							for(String s : groupList){
								editInt++;
							}

							GroupFile.get().set("Lists." + arg1 + "." + arg2, null);
							GroupFile.save();


							int remInt;
							remInt = Integer.parseInt(arg2);


							//Shifts every following item down by one to close the gap
							for(int i = remInt; i < editInt; i++){
								// Each pass echoes i to the sender, copies entry i+1 into key i
								// and clears key i+1; the paired increments and decrements bring i
								// back to its loop value. Example: keys 1, 2 and 3 with 2 removed
								// give editInt 3, so the single pass with i = 2 moves entry 3 to
								// key 2 and leaves keys 1 and 2.
								sender.sendMessage("On: " + i);
								i++;
								String edit = GroupFile.get().getString("Lists." + arg1 + "." + i);

								i--;
								GroupFile.get().set("Lists." + arg1 + "." + i, edit);

								i++;
								GroupFile.get().set("Lists." + arg1 + "." + i, null);
								i--;

								GroupFile.save();



							}





							sender.sendMessage(ChatColor.GOLD + arg2 + ChatColor.DARK_GREEN + " has been removed from List " + ChatColor.GOLD + arg1);

						}else{
							sender.sendMessage(ChatColor.DARK_RED + arg2 + " is not in the List " + arg1);
							sender.sendMessage(ChatColor.DARK_AQUA + "/todo remove (List) [To Do ID]");
						}					

					}

				}




			}

		}else if (arg0.equalsIgnoreCase("read")) {

			if (args.length < 2) {
				sender.sendMessage(ChatColor.DARK_RED + "Not enough arguments");
				sender.sendMessage(ChatColor.DARK_AQUA + "/todo read (List)");
			}else{

				if (GroupFile.get().contains("Lists." + arg1)) {


					Set<String> groupList = GroupFile.get().getConfigurationSection("Lists." + arg1).getKeys(false);

					sender.sendMessage(ChatColor.GOLD + "----- " + arg1 + " -----");


					// Entries are printed as "key: text" in the order the section returns its
					// keys.
					for(String s : groupList){//This loops through every entry and adds it to 's'

						String toDo = GroupFile.get().getString("Lists." + arg1 + "." + s);

						sender.sendMessage(ChatColor.GOLD + s + ": " + ChatColor.WHITE + toDo);



					}


				}else{
					sender.sendMessage(ChatColor.DARK_RED + "List Does Not Exist");
				}




			}


		}else if(arg0.equalsIgnoreCase("create")){

			if (args.length < 2) {
				sender.sendMessage(ChatColor.DARK_RED + "Not enough arguments");
				sender.sendMessage(ChatColor.DARK_AQUA + "/todo create (List)");
			}else{

				if (GroupFile.get().contains("Lists." + arg1)) {
					//This means the list exists
					sender.sendMessage(ChatColor.DARK_RED + "List already exists");
				}else{

					if (args.length < 2) {

						sender.sendMessage(ChatColor.DARK_RED + "Not enough argument");
						sender.sendMessage(ChatColor.DARK_AQUA + "/todo create (List)");

					}else{

						// A new list is made by writing a placeholder entry under key 1, which
						// creates its section, so a later add counts one key and stores under key
						// 2.
						GroupFile.get().set("Lists." + arg1 + ".1", "Edit New List.");
						GroupFile.save();

						sender.sendMessage(ChatColor.DARK_GREEN + "List " + ChatColor.GOLD + arg1 + ChatColor.DARK_GREEN + " created");


					}

				}


			}


		}else if (arg0.equalsIgnoreCase("list")) {


				// Only the top-level list names under Lists are shown, not their entries.
				Set<String> groupList = GroupFile.get().getConfigurationSection("Lists").getKeys(false);

				sender.sendMessage(ChatColor.GOLD + "Lists:");


				for(String s : groupList){//This loops through every entry and adds it to 's'


					sender.sendMessage(ChatColor.WHITE + s);					

				}






		}else{
			sender.sendMessage(ChatColor.DARK_RED + "Unknown Argument" + arg0);
			sender.sendMessage(ChatColor.DARK_AQUA + "/todo (add/remove/read/List)");
		}

		return true;
	}


}
