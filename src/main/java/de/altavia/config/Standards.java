/*
 * Writes default permission-node and message YAML files under plugins/PexPlus only when they are
 * missing, so a file already present, including one an admin edited, is left untouched. Each file
 * is checked, filled and saved on its own, so one can be regenerated while the other stays as it
 * is.
 */
package de.altavia.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class Standards {
	
	public static void loadStandards() {
		// The path is relative to the server's working directory, and java.io.File collapses the
		// doubled separators.
		File filePermission = new File("plugins//PexPlus//permissions.yml");
		if(!(filePermission.exists())) {
			// The file does not exist here, so this yields an empty configuration that the set
			// calls below fill from scratch.
			YamlConfiguration cfgPermissions = YamlConfiguration.loadConfiguration(filePermission);
			
			// Dotted keys become nested YAML sections; for example, Permission.Rang.Use is written
			// as Use under Rang under Permission, with the value rang.use.
			cfgPermissions.set("Permission.Rang.Use", "rang.use");
			cfgPermissions.set("Permission.Rang.Reload", "rang.reload");
			cfgPermissions.set("Permission.Rang.Create", "rang.create");
			cfgPermissions.set("Permission.Rang.Delete", "rang.delete");
			cfgPermissions.set("Permission.Rang.AddPerm", "rang.addperm");
			cfgPermissions.set("Permission.Rang.RemovePerm", "rang.removeperm");
			cfgPermissions.set("Permission.Rang.Prefix", "rang.prefix");
			cfgPermissions.set("Permission.Rang.AddParents", "rang.addparents");
			cfgPermissions.set("Permission.Rang.RemoveParents", "rang.removeparents");
			cfgPermissions.set("Permission.Rang.Give", "rang.give");
		
			try {
				// Bukkit's save creates missing parent directories, so the first run also creates
				// the plugin folder.
				cfgPermissions.save(filePermission);
			} catch (IOException e) {
				// On failure only a stack trace is printed and no file is left, so the next call
				// finds it missing and tries again.
				e.printStackTrace();
			}
		}
		
		File fileMessages = new File("plugins//PexPlus//messages.yml");
		if(!(fileMessages.exists())) {
			YamlConfiguration cfgMessages = YamlConfiguration.loadConfiguration(fileMessages);
		
			cfgMessages.set("Prefix", "&5Rang");
			cfgMessages.set("NoPerm", "&cDu hast dafür keine Rechte!");
			// Info is stored as a YAML list with one usage line per subcommand, in this order, and
			// the & colour codes are saved untranslated.
			ArrayList<String> info = new ArrayList<String>();
			info.add("&9/Rang reload");
			info.add("&9/Rang create <Rang>");
			info.add("&9/Rang delete <Rang>");
			info.add("&9/Rang addperm <Rang> <Rechte>");
			info.add("&9/Rang removeperm <Rang> <Rechte>");
			info.add("&9/Rang prefix <Rang> <Prefix>");
			info.add("&9/Rang addparents <Rang> <Parent>");
			info.add("&9/Rang removeparents <Rang> <Parent>");
			info.add("&9/Rang give <Spieler> <Rang>");
			cfgMessages.set("Info", info);
			
			//RANG CREATE
			cfgMessages.set("Rang.Create.Success", "&9Gruppe &6%rang% &9erfolgreich &aerstellt!");
			// Each subcommand gets Success, Syntax and NoPerm keys, and tokens such as %rang% and
			// %perm% stay literal text, since nothing here substitutes them.
			cfgMessages.set("Rang.Create.Syntax", "&cNutze /Rang create <Rang>");
			cfgMessages.set("Rang.Create.NoPerm", "&cDir fehlt folgende Berechtigung: %perm%");
			//RANG RELOAD
			cfgMessages.set("Rang.Reload.Success", "&aConfig neugeladen!");
			cfgMessages.set("Rang.Reload.Syntax", "&cNutze /Rang reload");
			cfgMessages.set("Rang.Reload.NoPerm", "&cDir fehlt folgende Berechtigung: %perm%");
			//RANG DELETE
			cfgMessages.set("Rang.Delete.Success", "&9Gruppe &6%rang% &9erfolgreich &cgelöscht!");
			cfgMessages.set("Rang.Delete.Syntax", "&cNutze /Rang delete <Rang>");
			cfgMessages.set("Rang.Delete.NoPerm", "&cDir fehlt folgende Berechtigung: %perm%");
			//RANG ADDPERM
			cfgMessages.set("Rang.AddPerm.Success", "&9Permission &6%perm% &9erfolgreich der Gruppe &6%rang% &9hinzugefügt!");
			cfgMessages.set("Rang.AddPerm.Syntax", "&cNutze /Rang addperm <Rang> <Rechte>");
			cfgMessages.set("Rang.AddPerm.NoPerm", "&cDir fehlt folgende Berechtigung: %perm%");
			//RANG REMOVEPERM
			cfgMessages.set("Rang.RemovePerm.Success", "&9Permission &6%perm% &9erfolgreich der Gruppe &6%rang% &9entzogen!");
			cfgMessages.set("Rang.RemovePerm.Syntax", "&cNutze /Rang removeperm <Rang> <Rechte>");
			cfgMessages.set("Rang.RemovePerm.NoPerm", "&cDir fehlt folgende Berechtigung: %perm%");
			//RANG PREFIX
			cfgMessages.set("Rang.Prefix.Success", "&9Gruppe &6%rang% &9hat nun den Prefix &6%prefix%");
			cfgMessages.set("Rang.Prefix.Syntax", "&cNutze /Rang prefix <Rang> <Prefix>");
			cfgMessages.set("Rang.Prefix.NoPerm", "&cDir fehlt folgende Berechtigung: %perm%");
			//RANG ADDPARENTS
			cfgMessages.set("Rang.AddParents.Success", "&9Gruppe &6%rang% &9hat nun den Parent &6%parent%");
			cfgMessages.set("Rang.AddParents.Syntax", "&cNutze /Rang addparents <Rang> <Parent>");
			cfgMessages.set("Rang.AddParents.NoPerm", "&cDir fehlt folgende Berechtigung: %perm%");
			//RANG REMOVEPARENTS
			cfgMessages.set("Rang.RemoveParents.Success", "&9Gruppe &6%rang% &9hat nun den Parent &6%parent% &9nicht mehr");
			cfgMessages.set("Rang.RemoveParents.Syntax", "&cNutze /Rang removeparents <Rang> <Parent>");
			cfgMessages.set("Rang.RemoveParents.NoPerm", "&cDir fehlt folgende Berechtigung: %perm%");
			//RANG GIVE
			cfgMessages.set("Rang.Give.Success", "&9Der Spieler &6%player% &9hat nun den Rang &6%rang%");
			cfgMessages.set("Rang.Give.Syntax", "&cNutze /Rang give <Spieler> <Rang>");
			cfgMessages.set("Rang.Give.NoPerm", "&cDir fehlt folgende Berechtigung: %perm%");
			
			try {
				// The save runs only after every key is set, so a successful save writes the full
				// default message set at once.
				cfgMessages.save(fileMessages);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
