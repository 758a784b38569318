package org.bukkit.command;

import java.util.Collection;

/** Stand-in for the Bukkit API's CommandSender: the console or a player, with the permissions it holds. */
public class CommandSender {
	private final String name;
	private final Collection<String> permissions;

	public CommandSender(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
