package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API's plug-in command: a name from plugin.yml and the plug-in that runs it. */
public class Command {
	private final String name;
	private JavaPlugin executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(JavaPlugin executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
