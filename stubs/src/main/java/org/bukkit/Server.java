package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Minecraft server: enables one plug-in jar, then runs the lines typed on standard input. */
public class Server {
	private final CommandSender console = new CommandSender("CONSOLE", List.of());
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server(File jar) throws Exception {
		Bukkit.server = this;
		plugin = JavaPlugin.load(jar);
		plugin.setEnabled(true);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.type(in.nextLine());
		}
	}

	public void type(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join") && words.length > 1) {
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			System.out.println(words[1] + " joined");
			return;
		}
		int typed = words[0].startsWith("/") ? 0 : 1;
		CommandSender sender = typed == 0 ? console : getPlayer(words[0]);
		if (sender == null || words.length <= typed || !words[typed].startsWith("/")) {
			System.out.println("Type join NAME [PERMISSION...], ONLINE-NAME /COMMAND [ARGS...] or /COMMAND [ARGS...]");
			return;
		}
		String label = words[typed].substring(1);
		Command command = plugin.getCommand(label.toLowerCase());
		if (command == null || !plugin.isEnabled()) {
			sender.sendMessage("No enabled plug-in has /" + label);
			return;
		}
		command.execute(sender, label, Arrays.copyOfRange(words, typed + 1, words.length));
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Only an exact, case-sensitive name matches here, unlike Bukkit, whose getPlayer also matches
	 * players by name prefix.
	 */
	public Player getPlayer(String name) {
		Player player = players.get(name);
		return player != null && player.isOnline() ? player : null;
	}

	/** Stand-in for the Bukkit API's PluginManager. */
	public static class PluginManager {
		/**
		 * Here this only clears the flag and calls onDisable; Bukkit also cancels the plug-in's
		 * tasks and unregisters its listeners.
		 */
		public void disablePlugin(JavaPlugin plugin) {
			plugin.setEnabled(false);
		}
	}
}
