/*
 * Holds the chat texts that ConfigLoader.load builds and Rang sends, as shared static fields; each
 * is a template with & colour codes and placeholders such as %perm%, %rang%, %prefix%, %parent% or
 * %player% filled at send time.
 */
package de.altavia.config;

import java.util.ArrayList;

public class Msg {
	public static String prefix = "";
	public static String rang_use_noperm = "";
	/**
	 * Stays null until the first load, unlike the string fields; Rang iterates it for help and
	 * unknown input.
	 */
	public static ArrayList<String> info = null;
	
	public static String rang_reload_noperm = "";
	public static String rang_create_noperm = "";
	public static String rang_delete_noperm = "";
	public static String rang_addperm_noperm = "";
	public static String rang_removeperm_noperm = "";
	public static String rang_prefix_noperm = "";
	public static String rang_addparents_noperm = "";
	public static String rang_removeparents_noperm = "";
	public static String rang_give_noperm = "";
	
	public static String rang_reload_syntaxerror = "";
	public static String rang_create_syntaxerror = "";
	public static String rang_delete_syntaxerror = "";
	public static String rang_addperm_syntaxerror = "";
	public static String rang_removeperm_syntaxerror = "";
	public static String rang_prefix_syntaxerror = "";
	public static String rang_addparents_syntaxerror = "";
	public static String rang_removeparents_syntaxerror = "";
	public static String rang_give_syntaxerror = "";
	
	/**
	 * Success texts are sent only after the matching console command has been dispatched.
	 */
	public static String rang_reload_success = "";
	public static String rang_create_success = "";
	public static String rang_delete_success = "";
	public static String rang_addperm_success = "";
	public static String rang_removeperm_success = "";
	public static String rang_prefix_success = "";
	public static String rang_addparents_success = "";
	public static String rang_removeparents_success = "";
	public static String rang_give_success = "";
	
}
