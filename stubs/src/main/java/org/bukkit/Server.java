// Stand-in for a Bukkit server, which no registry here serves: runs the plug-in on action lines from standard input.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Returns this server, unlike Bukkit, whose getPluginManager gives a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Ignores the plugin argument, which Bukkit uses to tie the listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	// Returns the message that the handlers leave
	private String call(PlayerEvent event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in registration order; Bukkit also orders by EventPriority and
				// honours cancellation.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return event.message;
	}

	private static Player player(String name) {
		return Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().get();
	}

	// args: the plugins folder
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name")), (Map) description.get("commands"));
		Server server = plugin.getServer();
		List<Player> online = Bukkit.getOnlinePlayers();
		online.clear();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ");
			String message;
			if (words[0].equals("join")) {
				online.add(new Player(words[1], List.of(Arrays.copyOfRange(words, 2, words.length))));
				message = server.call(new PlayerJoinEvent(player(words[1]), "§e" + words[1] + " joined the game"));
			} else if (words[0].equals("quit")) {
				message = server.call(new PlayerQuitEvent(player(words[1]), "§e" + words[1] + " left the game"));
				online.remove(player(words[1]));
			} else if (words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? System.out::println : player(words[0]);
				String label = words[1].substring(1);
				plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
				continue;
			} else {
				String format = server.call(new AsyncPlayerChatEvent(player(words[0]), "<%1$s> %2$s"));
				message = String.format(format, words[0], line.substring(words[0].length() + 1));
			}
			if (message != null) {
				Bukkit.broadcastMessage(message);
			}
		}
		plugin.onDisable();
	}
}
