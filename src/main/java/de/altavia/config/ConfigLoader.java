/*
 * Reads permission nodes and message texts from two YAML files in the plugins folder and stores
 * them in the static fields of Perm and Msg, where the command handler reads them. The reload flag
 * only decides whether Standards.loadStandards runs first; both files are read on every call. Each
 * message is stored as Msg.prefix, a separator and the configured text, with & colour codes left
 * for the sender to convert.
 */
package de.altavia.config;

import de.altavia.core.Main;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigLoader {

	/**
	 * Rang's reload subcommand calls this with true, which skips Standards.loadStandards.
	 */
	public static void load(final boolean reload) {

		if (reload == false) {
			Standards.loadStandards();
		}
		

		// loadConfiguration yields an empty configuration when the file is missing or unreadable,
		// and getString then returns null for each key, so the Perm fields become null.
		File filep = new File("plugins//PexPlus//permissions.yml");
			YamlConfiguration cfgp = YamlConfiguration
					.loadConfiguration(filep);
						
			Perm.rang_use = cfgp.getString("Permission.Rang.Use");
			Perm.rang_create = cfgp.getString("Permission.Rang.Create");
			Perm.rang_delete = cfgp.getString("Permission.Rang.Delete");
			Perm.rang_addperm = cfgp.getString("Permission.Rang.AddPerm");
			Perm.rang_removeperm = cfgp.getString("Permission.Rang.RemovePerm");
			Perm.rang_prefix = cfgp.getString("Permission.Rang.Prefix");
			Perm.rang_addparents = cfgp.getString("Permission.Rang.AddParents");
			Perm.rang_removeparents = cfgp.getString("Permission.Rang.RemoveParents");
			Perm.rang_give = cfgp.getString("Permission.Rang.Give");
			Perm.rang_reload = cfgp.getString("Permission.Rang.Reload");
			
			
		File file = new File("plugins//PexPlus//messages.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		Msg.prefix = cfg.getString("Prefix");

		// A missing key is concatenated as the text null, e.g. Prefix "&6Pex" with no NoPerm key
		// gives "&6Pex &8» null".
		Msg.rang_use_noperm = Msg.prefix + " &8» " + cfg.getString("NoPerm");
		
		// The list is built in full before it replaces Msg.info, so a reload swaps the whole list
		// at once instead of clearing the old one.
		ArrayList<String> info = new ArrayList<String>();
		// The first info line shows the version from Main's plugin description; the configured
		// Info lines follow, each with the same prefix.
		info.add(Msg.prefix + " &8» &9Pex+ v" + Main.getPlugin(Main.class).getDescription().getVersion() + " by ExampleDev");
		for(String s : cfg.getStringList("Info")){
			info.add(Msg.prefix + " &8» " + s);
		}
		Msg.info = info;
		
		// Syntax, NoPerm and Success texts are read per subcommand from Rang.<Name>.Syntax,
		// .NoPerm and .Success; placeholders such as %rang% and %perm% stay in the text until Rang
		// fills them.
		Msg.rang_reload_syntaxerror = Msg.prefix + " &8» " + cfg.getString("Rang.Reload.Syntax");
		Msg.rang_create_syntaxerror = Msg.prefix + " &8» " + cfg.getString("Rang.Create.Syntax");
		Msg.rang_delete_syntaxerror = Msg.prefix + " &8» " + cfg.getString("Rang.Delete.Syntax");
		Msg.rang_addperm_syntaxerror = Msg.prefix + " &8» " + cfg.getString("Rang.AddPerm.Syntax");
		Msg.rang_removeperm_syntaxerror = Msg.prefix + " &8» " + cfg.getString("Rang.RemovePerm.Syntax");
		Msg.rang_prefix_syntaxerror = Msg.prefix + " &8» " + cfg.getString("Rang.Prefix.Syntax");
		Msg.rang_addparents_syntaxerror = Msg.prefix + " &8» " + cfg.getString("Rang.AddParents.Syntax");
		Msg.rang_removeparents_syntaxerror = Msg.prefix + " &8» " + cfg.getString("Rang.RemoveParents.Syntax");
		Msg.rang_give_syntaxerror = Msg.prefix + " &8» " + cfg.getString("Rang.Give.Syntax");
			
		Msg.rang_reload_noperm = Msg.prefix + " &8» " + cfg.getString("Rang.Reload.NoPerm");
		Msg.rang_create_noperm = Msg.prefix + " &8» " + cfg.getString("Rang.Create.NoPerm");
		Msg.rang_delete_noperm = Msg.prefix + " &8» " + cfg.getString("Rang.Delete.NoPerm");
		Msg.rang_addperm_noperm = Msg.prefix + " &8» " + cfg.getString("Rang.AddPerm.NoPerm");
		Msg.rang_removeperm_noperm = Msg.prefix + " &8» " + cfg.getString("Rang.RemovePerm.NoPerm");
		Msg.rang_prefix_noperm = Msg.prefix + " &8» " + cfg.getString("Rang.Prefix.NoPerm");
		Msg.rang_addparents_noperm = Msg.prefix + " &8» " + cfg.getString("Rang.AddParents.NoPerm");
		Msg.rang_removeparents_noperm = Msg.prefix + " &8» " + cfg.getString("Rang.RemoveParents.NoPerm");
		Msg.rang_give_noperm = Msg.prefix + " &8» " + cfg.getString("Rang.Give.NoPerm");
		
		Msg.rang_reload_success = Msg.prefix + " &8» " + cfg.getString("Rang.Reload.Success");
		Msg.rang_create_success = Msg.prefix + " &8» " + cfg.getString("Rang.Create.Success");
		Msg.rang_delete_success = Msg.prefix + " &8» " + cfg.getString("Rang.Delete.Success");
		Msg.rang_addperm_success = Msg.prefix + " &8» " + cfg.getString("Rang.AddPerm.Success");
		Msg.rang_removeperm_success = Msg.prefix + " &8» " + cfg.getString("Rang.RemovePerm.Success");
		Msg.rang_prefix_success = Msg.prefix + " &8» " + cfg.getString("Rang.Prefix.Success");
		Msg.rang_addparents_success = Msg.prefix + " &8» " + cfg.getString("Rang.AddParents.Success");
		Msg.rang_removeparents_success = Msg.prefix + " &8» " + cfg.getString("Rang.RemoveParents.Success");
		Msg.rang_give_success = Msg.prefix + " &8» " + cfg.getString("Rang.Give.Success");
	}
}
