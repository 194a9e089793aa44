package todo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToDoTest {
	@TempDir
	File plugins;
	private Server server;

	/**
	 * Keeps every message with its colour codes stripped, so assertions compare plain text; it
	 * holds exactly the permissions passed in.
	 */
	private static class Sender implements CommandSender {
		private final Set<String> permissions;
		private final List<String> messages = new ArrayList<>();

		Sender(String... permissions) {
			this.permissions = Set.of(permissions);
		}

		public void sendMessage(String message) {
			messages.add(ChatColor.stripColor(message));
		}

		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}
	}

	@BeforeEach
	void start() throws ReflectiveOperationException {
		// Each test enables the plug-in afresh, so it starts from the config.yml and example list
		// that enabling writes into the empty folder.
		server = Server.start(plugins);
	}

	private List<String> run(String line) {
		// A new sender per call holds both permissions, so the returned list only has replies to
		// this one line.
		return run(new Sender("todo.edit", "todo.reload"), line);
	}

	private List<String> run(Sender sender, String line) {
		server.dispatch(sender, line);
		return sender.messages;
	}

	private File lists() {
		return new File(plugins, "AdministratorToDo/Lists.yml");
	}

	private String onDisk(String path) {
		// Loads the file anew on each call, so checks see what was saved rather than the plug-in's
		// memory; numeric item keys are read back as text paths.
		return YamlConfiguration.loadConfiguration(lists()).getString(path);
	}

	@Test
	void enablingWritesConfigAndExampleList() {
		assertTrue(new File(plugins, "AdministratorToDo/config.yml").isFile());
		assertEquals("Configure AdministratorTODO", onDisk("Lists.example.1"));
		assertTrue(run("/todo list").contains("example"));
	}

	@Test
	void createSeedsANewListOnce() {
		run("todo create Chores");
		// "Chores" is expected under the key "chores", so the second create with lower case counts
		// as a duplicate.
		assertEquals("Edit New List.", onDisk("Lists.chores.1"));
		assertTrue(run("todo create chores").contains("List already exists"));
	}

	@Test
	void addNumbersAfterTheCountAndKeepsTheText() {
		run("todo create chores");
		run("todo add chores Buy Milk");
		run("todo add chores Walk");
		// Each item is expected as its words each followed by a space, numbered after the seeded
		// item 1.
		assertEquals("Buy Milk ", onDisk("Lists.chores.2"));
		assertEquals("Walk ", onDisk("Lists.chores.3"));
		assertTrue(run("todo add nothing x").contains("List Does Not Exist"));
		assertNull(onDisk("Lists.nothing.1"));
	}

	@Test
	void removeItemMovesTheLaterOnesDown() {
		run("todo create chores");
		run("todo add chores b");
		run("todo add chores c");
		// With items 1, b and c, removing 2 moves c to 2 and leaves no item 3.
		run("todo remove chores 2");
		assertEquals("c ", onDisk("Lists.chores.2"));
		assertNull(onDisk("Lists.chores.3"));
		assertTrue(run("todo remove chores 3").contains("3 is not in the List chores"));
	}

	@Test
	void removeWithoutIdDropsTheList() {
		run("todo remove example");
		assertFalse(YamlConfiguration.loadConfiguration(lists()).contains("Lists.example"));
		assertFalse(run("todo list").contains("example"));
	}

	@Test
	void readShowsHeaderAndItems() {
		assertEquals(List.of("----- example -----", "1: Configure AdministratorTODO"), run("todo read example"));
	}

	@Test
	void reloadPicksUpAHandEditWithNumberKeys() throws IOException {
		// After reload, adding gives item 3, so the next number comes from the two hand-written
		// entries.
		Files.writeString(lists().toPath(), "Lists:\n  chores:\n    1: a\n    2: b\n");
		run("admtodo reload");
		assertTrue(run("todo read chores").contains("2: b"));
		run("todo add chores c");
		assertEquals("c ", onDisk("Lists.chores.3"));
	}

	@Test
	void sendersWithoutPermissionChangeNothing() throws IOException {
		assertTrue(run(new Sender("todo.reload"), "todo create chores").contains("You do not have permission to do this"));
		assertNull(onDisk("Lists.chores.1"));
		Files.writeString(lists().toPath(), "Lists:\n  chores:\n    1: a\n");
		assertTrue(run(new Sender("todo.edit"), "admtodo reload").contains("You do not have perission to do this"));
		assertTrue(run("todo read chores").contains("List Does Not Exist"));
	}
}
