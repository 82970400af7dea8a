// Stand-in for the Bukkit server API: the plug-in's base class, and the loading of the plug-in that
// plugin.yml on the class path names.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<Class<?>, JavaPlugin>();
	private PluginDescriptionFile description;

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Makes the plug-in whose main class plugin.yml names; it is not enabled yet. */
	public static JavaPlugin load() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugins.put(plugin.getClass(), plugin);
		return plugin;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		// Gives null for an unloaded type, where Bukkit throws.
		return type.cast(plugins.get(type));
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The command as plugin.yml declares it, registered with the server; null where it is not declared. */
	public PluginCommand getCommand(String name) {
		Map<?, ?> declared = description.getCommands();
		if (!declared.containsKey(name)) {
			return null;
		}
		Object settings = declared.get(name);
		Object usage = settings instanceof Map ? ((Map<?, ?>) settings).get("usage") : null;
		return Bukkit.register(name, usage == null ? null : usage.toString());
	}
}
