/*
 * Holds the lists file, Lists.yml in the data folder of the plugin named AdministratorToDo, and
 * its parsed YAML in static fields shared by both commands. setup has to run first, because get,
 * save and reload all use the fields it sets.
 */
package todo.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class GroupFile {
	private static File file;
	private static FileConfiguration groupFile;

	//Finds or generates the custom config file
	public static void setup(){
		file = new File(Bukkit.getServer().getPluginManager().getPlugin("AdministratorToDo").getDataFolder(), "Lists.yml");


		if (!file.exists()) {
			try{
				file.createNewFile();
			} catch (IOException e){

			}
		}

		// A file that was just created is empty and loads as an empty configuration.
		groupFile = YamlConfiguration.loadConfiguration(file);

	}

	public static FileConfiguration get(){
		return groupFile;
	}


	//Save the config file
	public static void save(){
		try{
			groupFile.save(file);
		} catch (IOException e){
			System.out.println("Failed to save file" + groupFile);
		}
	}

	//Reloads the config file
	public static void reload(){
		groupFile = YamlConfiguration.loadConfiguration(file);
	}

}
