/*
 * Clears the chat for everyone when a player holding lobby.cc runs the command, then broadcasts
 * the configured prefix and clear message. Players without the permission get the no-permission
 * message, and non-player senders are refused.
 */
package ch.superchat.commands;

import ch.superchat.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_chatclear implements CommandExecutor {

	private main plugin;

	public COMMAND_chatclear(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("[SuperChat] Dieser command kannst du nur als Spieler ausfuehren!");
			return true;
		} else {
			final Player p = (Player) sender;
			if(p.hasPermission("lobby.cc")) {
				// 105 empty lines per player push earlier chat out of the visible window; the
				// online-player list is fetched again on each pass.
				for(int i = 0; i < 105; i++) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.sendMessage("");
					}
				}
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Options.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.ChatClear")));
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Options.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.noPermissions")));
			}
		}
		// Returning true in every branch keeps Bukkit from echoing the command's usage text.
		return true;
	}
	
}
