/*
 * Handles the rang command by checking a base permission, then branching on the argument count
 * and, within each count, on the first argument, ignoring case. A subcommand with the right count
 * whose own permission check passes is turned into a permissions command line, run as the server
 * console and answered with a success message. A wrong count gets that subcommand's syntax
 * message, and an unknown name gets the info lines. All texts and permission nodes come from the
 * static fields of Msg and Perm, so ConfigLoader.load must have run before the first command.
 */
package de.altavia.commands;

import de.altavia.config.ConfigLoader;
import de.altavia.config.Msg;
import de.altavia.config.Perm;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Rang implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Without the base use node nothing else is checked and only the no-permission message is
		// sent; the per-subcommand nodes are tested further down only when the argument count
		// fits.
		if (sender.hasPermission(Perm.rang_use)) {
			if (args.length == 1) {
				// Reload is the only subcommand that runs with a single argument; every other
				// known name at this count only sends its syntax message.
				if (args[0].equalsIgnoreCase("reload")) {
					if (sender.hasPermission(Perm.rang_reload)) {
						// Passing true skips Standards.loadStandards, so a reload only re-reads
						// permissions.yml and messages.yml into Perm and Msg.
						ConfigLoader.load(true);
						// Stored texts keep the & colour codes; every message here converts them
						// to § formatting codes only when it is sent.
						sender.sendMessage(Msg.rang_reload_success.replace("&", "§"));
					}
					else {
						// The %perm% placeholder is filled after the colour conversion with the
						// node the sender lacks, so an & inside the node name stays as it is.
						sender.sendMessage(Msg.rang_reload_noperm.replace("&", "§").replace("%perm%", Perm.rang_reload));
					}
				}	
				else if (args[0].equalsIgnoreCase("create")) {
					sender.sendMessage(Msg.rang_create_syntaxerror.replace("&", "§"));
				}
				else if (args[0].equalsIgnoreCase("delete")) {
					sender.sendMessage(Msg.rang_delete_syntaxerror.replace("&", "§"));
				}
				else if (args[0].equalsIgnoreCase("addperm")) {
					sender.sendMessage(Msg.rang_addperm_syntaxerror.replace("&", "§"));
				}
				else if (args[0].equalsIgnoreCase("removeperm")) {
					sender.sendMessage(Msg.rang_removeperm_syntaxerror.replace("&", "§"));
				}
				else if (args[0].equalsIgnoreCase("prefix")) {
					sender.sendMessage(Msg.rang_prefix_syntaxerror.replace("&", "§"));
				}
				else if (args[0].equalsIgnoreCase("addparents")) {
					sender.sendMessage(Msg.rang_addparents_syntaxerror.replace("&", "§"));
				}
				else if (args[0].equalsIgnoreCase("removeparents")) {
					sender.sendMessage(Msg.rang_removeparents_syntaxerror.replace("&", "§"));
				}
				else if (args[0].equalsIgnoreCase("give"))
					sender.sendMessage(Msg.rang_give_syntaxerror.replace("&", "§"));	
				else{
					// Msg.info starts as null and is only set by ConfigLoader.load, so this loop
					// needs the config to be loaded first.
					for (String s : Msg.info) {
						sender.sendMessage(s.replace("&", "§"));
					}
					// An unknown subcommand returns false, which makes Bukkit also print the usage
					// from the plugin description after the info lines. Known subcommands fall
					// through to the final return true.
					return false;
				}
			} else if (args.length == 2) {
				// With two arguments only create and delete can run; reload, which takes no name,
				// gets its syntax message.
				if(args[0].equalsIgnoreCase("reload")){
					sender.sendMessage(Msg.rang_reload_syntaxerror.replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("create")){
					if(sender.hasPermission(Perm.rang_create)){
						String name = args[1];
						// The name is inserted unchanged into the console line, e.g. /rang create
						// Builder dispatches "pex group Builder create" with the console as
						// sender.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group " + name + " create");
						// The boolean from dispatchCommand is not read, so this message follows
						// the dispatch whatever that command itself reported.
						sender.sendMessage(Msg.rang_create_success.replace("&", "§").replace("%rang%", name));
					}
					else{
						sender.sendMessage(Msg.rang_create_noperm.replace("&", "§").replace("%perm%", Perm.rang_create));
					}
				}
				else if(args[0].equalsIgnoreCase("delete")){
					if(sender.hasPermission(Perm.rang_delete)){
						String name = args[1];
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group " + name + " delete");
						sender.sendMessage(Msg.rang_delete_success.replace("&", "§").replace("%rang%", name));
					}
					else{
						sender.sendMessage(Msg.rang_delete_noperm.replace("&", "§").replace("%perm%", Perm.rang_delete));
					}
				}
				else if(args[0].equalsIgnoreCase("addperm")){
					sender.sendMessage(Msg.rang_addperm_syntaxerror.replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("removeperm")){
					sender.sendMessage(Msg.rang_removeperm_syntaxerror.replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("prefix")){
					sender.sendMessage(Msg.rang_prefix_syntaxerror.replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("addparents")){
					sender.sendMessage(Msg.rang_addparents_syntaxerror.replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("removeparents")){
					sender.sendMessage(Msg.rang_removeparents_syntaxerror.replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("give")){
					sender.sendMessage(Msg.rang_give_syntaxerror.replace("&", "§"));
				}	
				else{
					for(String s : Msg.info){
						sender.sendMessage(s.replace("&", "§"));
					}
					return false;
				}
			} else if (args.length == 3) {
				// Three arguments suit the commands that take a group plus one value, and give,
				// which takes a player plus a group.
				if(args[0].equalsIgnoreCase("reload")){
					sender.sendMessage(Msg.rang_reload_syntaxerror.replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("create")){
					sender.sendMessage(Msg.rang_create_syntaxerror.replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("delete")){
					sender.sendMessage(Msg.rang_delete_syntaxerror.replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("addperm")){
					if(sender.hasPermission(Perm.rang_addperm)){
						String group = args[1];
						String perm = args[2];
						// For /rang addperm Builder world.build this runs "pex group Builder add
						// world.build".
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group " + group + " add " + perm);
						sender.sendMessage(Msg.rang_addperm_success.replace("&", "§").replace("%perm%", perm).replace("%rang%", group));
					}
					else{
						sender.sendMessage(Msg.rang_addperm_noperm.replace("&", "§").replace("%perm%", Perm.rang_addperm));
					}
				}
				else if(args[0].equalsIgnoreCase("removeperm")){
					if(sender.hasPermission(Perm.rang_removeperm)){
						String group = args[1];
						String perm = args[2];
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group " + group + " remove " + perm);
						sender.sendMessage(Msg.rang_removeperm_success.replace("&", "§").replace("%perm%", perm).replace("%rang%", group));
					}
					else{
						sender.sendMessage(Msg.rang_removeperm_noperm.replace("&", "§").replace("%perm%", Perm.rang_removeperm));
					}
				}
				else if(args[0].equalsIgnoreCase("prefix")){
					if(sender.hasPermission(Perm.rang_prefix)){
						String group = args[1];
						// Arguments are split at spaces, so the prefix is a single token; a prefix
						// containing a space arrives as four or more arguments and only yields the
						// syntax message.
						String prefix = args[2];
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group " + group + " prefix " + prefix);
						// The outer replace has already run when %prefix% is substituted, so the
						// inserted prefix needs its own & conversion to show its colours, while
						// the dispatched line above keeps the raw & codes.
						sender.sendMessage(Msg.rang_prefix_success.replace("&", "§").replace("%rang%", group).replace("%prefix%", prefix.replace("&", "§")));
					}
					else{
						sender.sendMessage(Msg.rang_prefix_noperm.replace("&", "§").replace("%perm%", Perm.rang_prefix));
					}
				}
				else if(args[0].equalsIgnoreCase("addparents")){
					if(sender.hasPermission(Perm.rang_addparents)){
						String group = args[1];
						String parent = args[2];
						// Adds the third argument as a parent of the group named second, e.g.
						// /rang addparents Builder Default runs "pex group Builder parents add
						// Default".
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group " + group + " parents add " + parent);
						sender.sendMessage(Msg.rang_addparents_success.replace("&", "§").replace("%rang%", group).replace("%parent%", parent));
					}
					else{
						sender.sendMessage(Msg.rang_addparents_noperm.replace("&", "§").replace("%perm%", Perm.rang_addparents));
					}
				}
				else if(args[0].equalsIgnoreCase("removeparents")){
					if(sender.hasPermission(Perm.rang_removeparents)){
						String group = args[1];
						String parent = args[2];
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group " + group + " parents remove " + parent);
						sender.sendMessage(Msg.rang_removeparents_success.replace("&", "§").replace("%rang%", group).replace("%parent%", parent));
					}
					else{
						sender.sendMessage(Msg.rang_removeparents_noperm.replace("&", "§").replace("%perm%", Perm.rang_removeparents));
					}
				}
				else if(args[0].equalsIgnoreCase("give")){
					if(sender.hasPermission(Perm.rang_give)){
						String spieler = args[1];
						String rang = args[2];
						// Here args[1] is a player and args[2] a group: /rang give Player1 Admin
						// runs "pex user Player1 group set Admin".
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + spieler + " group set " + rang);
						sender.sendMessage(Msg.rang_give_success.replace("&", "§").replace("%player%", spieler).replace("%rang%", rang));
					}
					else{
						sender.sendMessage(Msg.rang_give_noperm.replace("&", "§").replace("%perm%", Perm.rang_give));
					}
				}	
				else{
					for(String s : Msg.info){
						sender.sendMessage(s.replace("&", "§"));
					}
					return false;
				}
			} else {
				// Lengths 1 to 3 are handled above, so this branch sees 0 or at least 4;
				// of those, only zero arguments pass this check.
				if (args.length < 4) {
					for(String s : Msg.info){
						sender.sendMessage(s.replace("&", "§"));
					}
					return false;
				} else {
					// With four or more arguments every known subcommand is too long, so each only
					// gets its syntax message; unknown names still fall to the info lines.
					if(args[0].equalsIgnoreCase("reload")){
						sender.sendMessage(Msg.rang_reload_syntaxerror.replace("&", "§"));
					}
					else if(args[0].equalsIgnoreCase("create")){
						sender.sendMessage(Msg.rang_create_syntaxerror.replace("&", "§"));
					}
					else if(args[0].equalsIgnoreCase("delete")){
						sender.sendMessage(Msg.rang_delete_syntaxerror.replace("&", "§"));
					}
					else if(args[0].equalsIgnoreCase("addperm")){
						sender.sendMessage(Msg.rang_addperm_syntaxerror.replace("&", "§"));
					}
					else if(args[0].equalsIgnoreCase("removeperm")){
						sender.sendMessage(Msg.rang_removeperm_syntaxerror.replace("&", "§"));
					}
					else if(args[0].equalsIgnoreCase("prefix")){
						sender.sendMessage(Msg.rang_prefix_syntaxerror.replace("&", "§"));
					}
					else if(args[0].equalsIgnoreCase("addparents")){
						sender.sendMessage(Msg.rang_addparents_syntaxerror.replace("&", "§"));
					}
					else if(args[0].equalsIgnoreCase("removeparents")){
						sender.sendMessage(Msg.rang_removeparents_syntaxerror.replace("&", "§"));
					}
					else if(args[0].equalsIgnoreCase("give")){
						sender.sendMessage(Msg.rang_give_syntaxerror.replace("&", "§"));
					}	
					else{
						for(String s : Msg.info){
							sender.sendMessage(s.replace("&", "§"));
						}
						return false;
					}
				}
			}

		} else {
			// Unlike the other no-permission texts, this one gets no %perm% substitution.
			sender.sendMessage(Msg.rang_use_noperm.replace("&", "§"));
		}

		// True tells Bukkit the command was handled so it prints no usage text; only the info
		// branches above return false.
		return true;
	}
}
