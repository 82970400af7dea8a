/*
 * Tests that drive the plug-in's /rang command through Bukkit.dispatchCommand with a sender that
 * records its replies, then check those replies and the YAML files left on disk. Before each test
 * the plugins folder is deleted and Bukkit.start runs, which registers the pex command and loads
 * and enables the plug-in. Settings changed through edit reach the plug-in only after a reload or
 * another start. Group and user changes are read back from the file the pex command writes.
 */
package de.altavia.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.altavia.config.Msg;
import de.altavia.config.Perm;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs /rang through the plug-in as the stand-in server starts it, in the scratch server folder
 * target/server (pom.xml), which each test empties first.
 */
class RangTest {

	/**
	 * Relative paths, so they resolve against the working folder the tests run in.
	 */
	static final File permissions = new File("plugins/PexPlus/permissions.yml");
	static final File messages = new File("plugins/PexPlus/messages.yml");
	static final File pex = new File("plugins/PermissionsEx/permissions.yml");

	/** Records the messages it gets and holds only the nodes it is given. */
	static class Sender implements CommandSender {
		final Set<String> nodes;
		/**
		 * Keeps replies in the order they were sent.
		 */
		final List<String> got = new ArrayList<String>();

		Sender(String... nodes) {
			// Set.of throws on a repeated or null node, so each node may be passed only once.
			this.nodes = Set.of(nodes);
		}

		public boolean hasPermission(String node) {
			return nodes.contains(node);
		}

		public void sendMessage(String message) {
			got.add(message);
		}
	}

	/**
	 * Returns the same live list, so the next run call empties a result that is still held;
	 * compare it before running again.
	 */
	static List<String> run(Sender sender, String line) {
		sender.got.clear();
		Bukkit.dispatchCommand(sender, line);
		return sender.got;
	}

	/**
	 * A missing file loads as empty, so the saved file would then hold only this path.
	 */
	static void edit(File file, String path, String value) throws IOException {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(path, value);
		cfg.save(file);
	}

	@BeforeEach
	void start() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				// Reverse order puts each path before its parent folder, because File.delete
				// cannot remove a folder that still has entries.
				files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
		Bukkit.start();
	}

	@Test
	void startWritesDefaultsAndKeepsEditedFiles() throws Exception {
		for (Field field : Perm.class.getFields()) {
			assertNotNull(field.get(null), field.getName());
		}
		for (Field field : Msg.class.getFields()) {
			// String.valueOf turns a null field into "null", so this also catches Msg fields left
			// unset.
			assertFalse(String.valueOf(field.get(null)).contains("null"), field.getName());
		}
		edit(messages, "Prefix", "&1Neu");
		// The second start must keep the edited file and load its value into Msg.prefix instead of
		// writing the default again.
		Bukkit.start();
		assertEquals("&1Neu", YamlConfiguration.loadConfiguration(messages).getString("Prefix"));
		assertEquals("&1Neu", Msg.prefix);
	}

	@Test
	void helpLinesForNoOrUnknownSubcommand() {
		Sender sender = new Sender("rang.use");
		for (String line : new String[] { "rang", "rang foo", "rang foo a b" }) {
			List<String> help = run(sender, line);
			// 11 lines for each form; the last is plugin.yml's usage with <command> replaced by
			// the label "rang", which PluginCommand sends only when the executor returns false.
			assertEquals(11, help.size(), line);
			assertEquals("§5Rang §8» §9Pex+ v1.0 by ExampleDev", help.get(0));
			assertEquals("§5Rang §8» §9/Rang give <Spieler> <Rang>", help.get(9));
			assertEquals("/rang", help.get(10));
		}
	}

	@Test
	void reloadReadsEditedFilesAndNeedsItsNode() throws Exception {
		edit(messages, "Rang.Reload.Success", "&aNeu geladen");
		// The create node is renamed to rang.erstellen, so the create below passes only if the
		// reload also reread permissions.yml.
		edit(permissions, "Permission.Rang.Create", "rang.erstellen");
		Sender staff = new Sender("rang.use", "rang.reload", "rang.erstellen");
		assertEquals(List.of("§5Rang §8» §aNeu geladen"), run(staff, "rang reload"));
		assertEquals(List.of("§5Rang §8» §9Gruppe §6Admin §9erfolgreich §aerstellt!"), run(staff, "rang create Admin"));

		assertEquals(List.of("§5Rang §8» §cDir fehlt folgende Berechtigung: rang.reload"), run(new Sender("rang.use"), "rang reload"));
	}

	@Test
	void wrongArgumentCountSendsSyntax() {
		// The sender lacks every subcommand node yet gets the syntax message, so the argument
		// count is checked before the node.
		Sender sender = new Sender("rang.use");
		assertEquals(List.of("§5Rang §8» §cNutze /Rang create <Rang>"), run(sender, "rang create"));
		assertEquals(List.of("§5Rang §8» §cNutze /Rang reload"), run(sender, "rang reload now"));
		assertEquals(List.of("§5Rang §8» §cNutze /Rang delete <Rang>"), run(sender, "rang delete a b"));
		assertEquals(List.of("§5Rang §8» §cNutze /Rang give <Spieler> <Rang>"), run(sender, "rang give a b c"));
	}

	@Test
	void withoutUseNodeOnlyNoPerm() {
		assertEquals(List.of("§5Rang §8» §cDu hast dafür keine Rechte!"), run(new Sender(), "rang create Admin"));
		// No pex file means no pex command ran.
		assertFalse(pex.exists());
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"                                 | rang create Admin                 | groups.Admin.permissions | []            | §9Gruppe §6Admin §9erfolgreich §aerstellt!",
		"rang create Admin                | rang delete Admin                 | groups.Admin             |               | §9Gruppe §6Admin §9erfolgreich §cgelöscht!",
		"rang create Admin                | rang addperm Admin build.place    | groups.Admin.permissions | [build.place] | §9Permission §6build.place §9erfolgreich der Gruppe §6Admin §9hinzugefügt!",
		"rang addperm Admin build.place   | rang removeperm Admin build.place | groups.Admin.permissions | []            | §9Permission §6build.place §9erfolgreich der Gruppe §6Admin §9entzogen!",
		"rang create Admin                | rang prefix Admin &4Admin         | groups.Admin.prefix      | &4Admin       | §9Gruppe §6Admin §9hat nun den Prefix §6§4Admin",
		"rang create Admin                | rang addparents Admin Mod         | groups.Admin.parents     | [Mod]         | §9Gruppe §6Admin §9hat nun den Parent §6Mod",
		"rang addparents Admin Mod        | rang removeparents Admin Mod      | groups.Admin.parents     | []            | §9Gruppe §6Admin §9hat nun den Parent §6Mod §9nicht mehr",
		"rang give Alex Mod               | rang give Alex Admin              | users.Alex.groups        | [Admin]       | §9Der Spieler §6Alex §9hat nun den Rang §6Admin",
	})
	void subcommandChangesPexAndAnswers(String before, String line, String path, String value, String success) {
		// An empty CSV cell arrives as null, so the first row needs no setup; setup runs as the
		// console, which holds every node.
		if (before != null) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), before);
		}
		Sender staff = new Sender(Perm.rang_use, Perm.rang_create, Perm.rang_delete, Perm.rang_addperm, Perm.rang_removeperm,
				Perm.rang_prefix, Perm.rang_addparents, Perm.rang_removeparents, Perm.rang_give);
		assertEquals(List.of("§5Rang §8» " + success), run(staff, line));
		// Lists come back through toString, such as "[build.place]"; an empty expected cell is
		// null, meaning the path was removed. In the give row, Alex ends with [Admin] alone
		// because the group is set, not added.
		assertEquals(value, YamlConfiguration.loadConfiguration(pex).getString(path));
	}

	@Test
	void subcommandWithoutItsNodeChangesNothing() {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "rang create Admin");
		Sender sender = new Sender("rang.use", "rang.create");
		assertEquals(List.of("§5Rang §8» §cDir fehlt folgende Berechtigung: rang.addperm"), run(sender, "rang addperm Admin build.place"));
		// Still the empty list the create left, so pex addperm never ran.
		assertEquals("[]", YamlConfiguration.loadConfiguration(pex).getString("groups.Admin.permissions"));
	}
}
