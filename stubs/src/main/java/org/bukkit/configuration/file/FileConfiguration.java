package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's FileConfiguration: a YAML file's values over the plug-in's own config.yml. */
public class FileConfiguration {
	private final Map<String, Object> defaults;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(InputStream defaults) {
		this.defaults = new Yaml().load(defaults);
	}

	public void load(File file) {
		try {
			values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Returns the configuration itself, so copyDefaults is set here; Bukkit returns a separate
	 * FileConfigurationOptions object.
	 */
	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public String getString(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		saved.putAll(values);
		try {
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(saved));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
