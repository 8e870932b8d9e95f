// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public record Player(String name, List<String> permissions) implements CommandSender {

	public String getName() {
		return name;
	}

	/**
	 * Only listed nodes count; Bukkit also grants default permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
