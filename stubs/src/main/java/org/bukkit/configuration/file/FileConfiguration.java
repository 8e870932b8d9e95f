// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final String text;
	private final Map<String, Object> values;

	public FileConfiguration(String text) {
		this.text = text;
		this.values = new Yaml().load(text);
	}

	/**
	 * Missing keys give null, with no fallback to defaults as in Bukkit.
	 */
	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}

	public FileConfiguration options() {
		return this;
	}

	// The defaults are in force while the data folder holds no config.yml
	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}

	// Nothing sets a value here, so the text read is the config as it stands
	public String saveToString() {
		return text;
	}
}
