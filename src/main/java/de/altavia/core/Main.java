/*
 * Acts as the plugin entry point: on enable it loads configuration, then binds the rang command to
 * a Rang executor, and enable and disable each print the plugin version to the console.
 */
package de.altavia.core;

import de.altavia.commands.Rang;
import de.altavia.config.ConfigLoader;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		
		ConfigLoader.load(false);
		getCommand("rang").setExecutor(new Rang());
		
		System.out.println("[STARTED] PEX+ v" + this.getDescription().getVersion() + " von xBeispiel wurde gestartet.");
		
	}
	
	public void onDisable() {
		
		System.out.println("[STARTED] PEX+ v" + this.getDescription().getVersion() + " von xBeispiel wurde beendet.");
		
	}

}
