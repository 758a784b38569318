package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's JavaPlugin: a plug-in from a jar, its plugin.yml commands, its config in plugins/NAME/. */
public class JavaPlugin {
	private static ClassLoader loading;
	private static String loadingName;
	private final ClassLoader classLoader = loading;
	private final String name = loadingName;
	private final File configFile = new File("plugins/" + name, "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	public static JavaPlugin load(File jar) throws Exception {
		loading = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loading.getResourceAsStream("plugin.yml"));
		loadingName = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loading.loadClass((String) description.get("main")).getConstructor().newInstance();
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) command, new Command((String) command));
		}
		return plugin;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(classLoader.getResourceAsStream("config.yml"));
		if (configFile.exists()) {
			config.load(configFile);
		}
	}

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(classLoader.getResourceAsStream("config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	/**
	 * Returns a plain named Logger; Bukkit gives a PluginLogger that prefixes each message with
	 * the plug-in name.
	 */
	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	/**
	 * Only exact names from plugin.yml match here; Bukkit's getCommand also finds commands by
	 * their aliases.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Runs onEnable or onDisable on every call, even if the state is unchanged, whereas Bukkit
	 * does nothing when the flag already holds that value.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (enabled) {
			onEnable();
		} else {
			onDisable();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
