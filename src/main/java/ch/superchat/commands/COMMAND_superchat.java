/*
 * Serves the /sp info, help and reload subcommands for players only, choosing a branch first by
 * argument count and then by the first argument. Plain help needs no permission, but any other
 * single argument is checked against superchat.reload before it is compared to reload. So a player
 * without that permission who types an unknown word gets the no-permission message rather than the
 * wrong-input hint.
 */
package ch.superchat.commands;

import ch.superchat.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_superchat implements CommandExecutor {

	private main plugin;

	public COMMAND_superchat(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(
					"[SuperChat] Dieser command kannst du nur als Spieler ausfuehren!");
			return true;
		} else {
			// The prefix is read before any reload, so the reload confirmation still shows the
			// prefix that was loaded earlier.
			final String prefix = plugin.getConfig().getString("Options.Prefix");
			final Player p = (Player) sender;
			if (args.length == 0) {
				p.sendMessage("§e=======< §9SuperChat §e>=======");
				p.sendMessage("§7- §9Name: §3SuperChat");
				p.sendMessage("§7- §9Ersteller: §3example_dev");
				p.sendMessage("§7- §9Version: §31.0.0");
				p.sendMessage("§7- §6Nutze /sp help für weitere Infos.");
				p.sendMessage("§e============<>============");
				return true;
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("help")) {
					p.sendMessage("§e=======< §9SuperChat §e>=======");
					p.sendMessage("§7- §3/sp §7|§b Zeigt Plugin Infos");
					p.sendMessage("§7- §3/sp help §7|§b Zeigt die Commands");
					p.sendMessage("§7- §3/sp reload §7|§b Reloaded die Config.yml");
					p.sendMessage("§7- §3/cc §7|§b Cleart den Chat");
					p.sendMessage("§e============<>============");
				} else {
					if (!p.hasPermission("superchat.reload")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + " "
								+ ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("Messages.noPermissions")));
						return true;
					}

					if (args[0].equalsIgnoreCase("reload")) {
						// reloadConfig re-reads the config from disk, so both commands and the
						// chat format use the new values on their next call.
						plugin.reloadConfig();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + " §aDie Config wurde erfolgreich reloaded!");
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + " §cFalsche Eingabe! Nutze §7/sp help");
					}
					return true;
				}
			} else {
				// Two or more arguments, for example /sp reload now, always land here, whatever
				// they contain.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + " §cFalsche Eingabe! Nutze §7/sp help");
			}
		}
		return true;
	}

}
