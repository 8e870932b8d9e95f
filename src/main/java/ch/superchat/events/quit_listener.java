/*
 * Replaces the server's quit notice: the JoinMessage.Quit config text gets the leaving player's
 * name for %player% and its & colour codes translated, then is broadcast between two spacer lines.
 */
package ch.superchat.events;

import ch.superchat.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class quit_listener implements Listener {

	private main plugin;

	public quit_listener(main plugin) {
		this.plugin = plugin;

		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		final Player p = e.getPlayer();

		// Clearing the default notice keeps it from being sent alongside the custom one.
		e.setQuitMessage(null);

		String quitme = plugin.getConfig().getString("JoinMessage.Quit");
		quitme = quitme.replace("%player%", p.getName());

		// Holds only a formatting code and no text, so it shows as an empty spacer line.
		Bukkit.broadcastMessage("§1");
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', quitme));
		Bukkit.broadcastMessage("§1");
	}

}
