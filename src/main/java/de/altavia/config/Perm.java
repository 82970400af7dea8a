/*
 * Shared static permission node names, read from permissions.yml by ConfigLoader and checked by
 * Rang before each subcommand runs.
 */
package de.altavia.config;

public class Perm {
	public static String rang_use = "";
	public static String rang_reload = "";
	public static String rang_create = "";
	public static String rang_delete = "";
	public static String rang_addperm = "";
	public static String rang_removeperm = "";
	public static String rang_prefix = "";
	public static String rang_addparents = "";
	public static String rang_removeparents = "";
	public static String rang_give = "";
}
