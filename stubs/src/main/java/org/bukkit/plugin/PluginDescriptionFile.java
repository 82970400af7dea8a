// Stand-in for the Bukkit server API: the plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<?, ?> yaml;

	public PluginDescriptionFile(InputStream in) {
		yaml = new Yaml().load(in);
	}

	public String getVersion() {
		// A missing version reads "null"; Bukkit rejects it.
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	/** The commands that plugin.yml declares, each with its settings (or null). */
	public Map<?, ?> getCommands() {
		Object commands = yaml.get("commands");
		return commands instanceof Map ? (Map<?, ?>) commands : Map.of();
	}
}
