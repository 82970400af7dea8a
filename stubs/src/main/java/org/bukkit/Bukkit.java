// Stand-in for the Bukkit server API and a plain Bukkit server: main loads and enables the plug-in that
// plugin.yml on the class path names, then dispatches each line of standard input as the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

import pex.PexCommand;

public final class Bukkit {
	private static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private static final PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);

	/** Has every permission and prints each message on standard output. */
	private static final CommandSender console = new CommandSender() {
		public boolean hasPermission(String node) {
			return true;
		}

		public void sendMessage(String message) {
			out.println(message);
		}
	};

	/**
	 * Unlike Bukkit, which returns a ConsoleCommandSender, this gives a plain CommandSender.
	 */
	public static CommandSender getConsoleSender() {
		return console;
	}

	/** The command registered under name (any case), made where there is none yet. */
	public static PluginCommand register(String name, String usage) {
		return commands.computeIfAbsent(name.toLowerCase(), n -> new PluginCommand(usage));
	}

	/** Runs the command that the line's first word names, with the other words as its arguments. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Registers the pex stand-in, then loads and enables the plug-in, as a server start does. */
	public static JavaPlugin start() throws ReflectiveOperationException {
		register("pex", null).setExecutor(new PexCommand());
		JavaPlugin plugin = JavaPlugin.load();
		plugin.onEnable();
		return plugin;
	}

	/** Run in the server folder; "stop" or the end of input disables the plug-in and ends the server. */
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equalsIgnoreCase("stop"); line = in.readLine()) {
			if (!line.isBlank()) {
				dispatchCommand(console, line.trim());
			}
		}
		plugin.onDisable();
	}
}
