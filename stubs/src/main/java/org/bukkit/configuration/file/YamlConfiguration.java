package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a configuration read from a YAML file through snakeyaml. Keys are kept as text, so that
 * item keys that YAML reads as numbers are found by the paths that name them ("Lists.chores.2").
 */
public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(Map<String, Object> values) {
		super(values);
	}

	/** A missing or empty file loads as an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		Map<?, ?> read = null;
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				read = new Yaml().load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return new YamlConfiguration(keysAsText(read == null ? Map.of() : read));
	}

	private static Map<String, Object> keysAsText(Map<?, ?> read) {
		Map<String, Object> values = new LinkedHashMap<>();
		read.forEach((key, value) -> values.put(String.valueOf(key), value instanceof Map<?, ?> map ? keysAsText(map) : value));
		return values;
	}
}
