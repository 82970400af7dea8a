// Stand-in for the Bukkit server API: the command handed to an executor; the plug-in calls none of its members.
package org.bukkit.command;

public abstract class Command {
}
