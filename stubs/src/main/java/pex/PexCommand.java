// Stand-in for the PermissionsEx console command pex: only the forms that the plug-in sends. It keeps the
// groups (permissions, prefix, parents) and each player's groups in plugins/PermissionsEx/permissions.yml.
package pex;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class PexCommand implements CommandExecutor {
	private static final File file = new File("plugins/PermissionsEx/permissions.yml");

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		boolean group = args.length > 2 && args[0].equals("group");
		String path = args.length > 1 ? (group ? "groups." : "users.") + args[1] : "";
		if (group && args.length == 3 && args[2].equals("create")) {
			cfg.set(path + ".permissions", cfg.getStringList(path + ".permissions"));
		} else if (group && args.length == 3 && args[2].equals("delete")) {
			cfg.set(path, null);
		} else if (group && args.length == 4 && (args[2].equals("add") || args[2].equals("remove"))) {
			change(cfg, path + ".permissions", args[2], args[3]);
		} else if (group && args.length == 4 && args[2].equals("prefix")) {
			cfg.set(path + ".prefix", args[3]);
		} else if (group && args.length == 5 && args[2].equals("parents") && (args[3].equals("add") || args[3].equals("remove"))) {
			change(cfg, path + ".parents", args[3], args[4]);
		} else if (args.length == 5 && args[0].equals("user") && args[2].equals("group") && args[3].equals("set")) {
			cfg.set(path + ".groups", List.of(args[4]));
		} else {
			sender.sendMessage("Unknown pex command: pex " + String.join(" ", args));
			return true;
		}
		try {
			cfg.save(file);
		} catch (IOException e) {
			sender.sendMessage("Cannot save " + file + ": " + e);
		}
		return true;
	}

	/** Adds value to the list at path, or removes it; a value stands in the list once. */
	private static void change(YamlConfiguration cfg, String path, String action, String value) {
		List<String> list = cfg.getStringList(path);
		list.remove(value);
		if (action.equals("add")) {
			list.add(value);
		}
		cfg.set(path, list);
	}
}
