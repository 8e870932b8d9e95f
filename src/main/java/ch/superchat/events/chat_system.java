/*
 * Sets the format of every chat message from a per-rank prefix in the config, chosen by the
 * sender's permissions. The listener registers itself in its constructor. onChat builds the format
 * string from the colored prefix, the player's account name, a fixed separator and the message
 * placeholder.
 */
package ch.superchat.events;

import ch.superchat.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class chat_system implements Listener {

	private main plugin;

	public chat_system(main plugin) {
		this.plugin = plugin;

		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	// The message is inserted through the %2$s placeholder so that '%' in chat text is not parsed as format syntax
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// The checks run top to bottom and the first permission held wins. A player with both
		// superchat.admin and superchat.premium gets the Admin prefix, and anyone matching none
		// falls through to ChatFormat.Default.
		if (e.getPlayer().hasPermission("superchat.owner")) {
			// Example: with ChatFormat.Owner set to &4Owner &7, player Steve typing hi is shown as
			// §4Owner §7Steve §8§l>> §7hi. getName is used, so a changed display name does not
			// appear.
			e.setFormat(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatFormat.Owner"))
							+ e.getPlayer().getName() + " §8§l>> §7" + "%2$s");
		} else if (e.getPlayer().hasPermission("superchat.admin")) {
			e.setFormat(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatFormat.Admin"))
							+ e.getPlayer().getName() + " §8§l>> §7" + "%2$s");
		} else if (e.getPlayer().hasPermission("superchat.moderator")) {
			e.setFormat(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatFormat.Moderator"))
							+ e.getPlayer().getName() + " §8§l>> §7" + "%2$s");
		} else if (e.getPlayer().hasPermission("superchat.supporter")) {
			e.setFormat(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatFormat.Supporter"))
							+ e.getPlayer().getName() + " §8§l>> §7" + "%2$s");
		} else if (e.getPlayer().hasPermission("superchat.premium")) {
			e.setFormat(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatFormat.Premium"))
							+ e.getPlayer().getName() + " §8§l>> §7" + "%2$s");
		} else if (e.getPlayer().hasPermission("superchat.developer")) {
			e.setFormat(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatFormat.Developer"))
							+ e.getPlayer().getName() + " §8§l>> §7" + "%2$s");
		} else if (e.getPlayer().hasPermission("superchat.builder")) {
			e.setFormat(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatFormat.Builder"))
							+ e.getPlayer().getName() + " §8§l>> §7" + "%2$s");
		} else if (e.getPlayer().hasPermission("superchat.youtuber")) {
			e.setFormat(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatFormat.Youtuber"))
							+ e.getPlayer().getName() + " §8§l>> §7" + "%2$s");
		} else {
			// Only the config key differs between branches. Adding a rank means a new permission
			// check placed at the right point in this chain, plus a matching ChatFormat key.
			e.setFormat(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatFormat.Default"))
							+ e.getPlayer().getName() + " §8§l>> §7" + "%2$s");
		}
	}
}
