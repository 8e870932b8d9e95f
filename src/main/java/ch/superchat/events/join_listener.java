/*
 * Replaces the server's join message with a configured one, broadcast to everyone between two
 * spacer lines.
 */
package ch.superchat.events;

import ch.superchat.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class join_listener implements Listener {

	private main plugin;

	public join_listener(main plugin) {
		this.plugin = plugin;

		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();

		// Setting null suppresses the default join message, so only the custom one below is shown.
		e.setJoinMessage(null);

		String joinme = plugin.getConfig().getString("JoinMessage.Join");
		// The token is swapped before color translation, so for Steve a template of &eWelcome
		// %player% becomes §eWelcome Steve.
		joinme = joinme.replace("%player%", p.getName());

		Bukkit.broadcastMessage("§1");
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', joinme));
		Bukkit.broadcastMessage("§1");
	}

}
