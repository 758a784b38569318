package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API's Player: a CommandSender who stays online until kicked. */
public class Player extends CommandSender {
	private boolean online = true;

	public Player(String name, Collection<String> permissions) {
		super(name, permissions);
	}

	public boolean isOnline() {
		return online;
	}

	public void kickPlayer(String message) {
		online = false;
		System.out.println(getName() + " was kicked: " + message);
	}
}
