// Stand-in for the Bukkit server API: a command that the server dispatches to its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	/** usage is the text from plugin.yml, or null where it gives none. */
	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; where it returns false, the sender gets the usage, if there is one. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, no plugin.yml permission is checked first.
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success && usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return success;
	}
}
