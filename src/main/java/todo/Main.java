package todo;

import org.bukkit.plugin.java.JavaPlugin;

import todo.commands.ReloadCmd;
import todo.commands.ToDoCmd;
import todo.files.GroupFile;

public class Main extends JavaPlugin {


	public void onEnable(){


		this.getConfig().options().copyDefaults();
		//Creates The Config File
		saveDefaultConfig();

		//Files
		GroupFile.setup();



		// GroupFile.setup must run before this, because get returns the configuration that setup
		// loads.
		GroupFile.get().addDefault("Lists.example.1","Configure AdministratorTODO");
		GroupFile.get().options().copyDefaults(true);
		GroupFile.save();


		//Commands
		new ToDoCmd(this);
		new ReloadCmd(this);



	}






}
