/*
 * Plugin entry point. On enable it prints startup lines, binds the superchat and chatclear
 * commands to their executors, creates the event listeners and then writes the config to disk.
 */
package ch.superchat.main;

import ch.superchat.commands.COMMAND_chatclear;
import ch.superchat.commands.COMMAND_superchat;
import ch.superchat.events.chat_system;
import ch.superchat.events.join_listener;
import ch.superchat.events.quit_listener;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	@Override
	public void onEnable() {
		System.out.println("[SuperChat] > Aktiviert <");
		System.out.println("[SuperChat] Keine neuere versions vorhanden!");
		System.out.println("[SuperChat] Made by example_dev | v1.0.0");
		registerCommands();
		registerEvents();
		loadConfig();
	}

	@Override
	public void onDisable() {
		System.out.println("[SuperChat] > Deaktiviert <");
		System.out.println("[SuperChat] Thanks for using the plugin SuperChat!");
	}

	public void registerCommands() {
		// getCommand finds only commands declared in the plugin descriptor; an undeclared name
		// returns null and this line throws.
		getCommand("superchat").setExecutor(new COMMAND_superchat(this));
		getCommand("chatclear").setExecutor(new COMMAND_chatclear(this));
	}

	public void registerEvents() {
		new chat_system(this);
		new join_listener(this);
		new quit_listener(this);
	}
	
	public void loadConfig() {
		// copyDefaults fills keys missing from the loaded config with the bundled defaults, and
		// saveConfig writes the merged result to the data folder.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

}
