// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public void load(InputStream in) {
		Map<String, Object> loaded = new Yaml().load(in);
		values.putAll(loaded);
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Ignores its argument; in Bukkit it sets whether defaults are copied.
	 */
	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}

	public int getInt(String path) {
		return ((Number) values.getOrDefault(path, 0)).intValue();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
