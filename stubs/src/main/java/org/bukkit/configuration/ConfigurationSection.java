package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a section of a configuration: nested maps, in the order written, addressed by dotted paths.
 */
public class ConfigurationSection {
	protected final Map<String, Object> values;

	protected ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}

	/** The keys directly under this section; the plug-in asks for no deeper ones. */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> section ? section.get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null;
	}

	/** Sets the value at the path, creating the sections on the way; null removes the entry. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}
}
