package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a configuration kept in a file: its values, the defaults that options().copyDefaults(true)
 * copies in, and saving as YAML through snakeyaml.
 */
public class FileConfiguration extends ConfigurationSection {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions(this);

	protected FileConfiguration(Map<String, Object> values) {
		super(values);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/** Sets each default whose path holds nothing; from then on it is an ordinary value. */
	void copyAbsentDefaults() {
		defaults.forEach((path, value) -> {
			if (!contains(path)) {
				set(path, value);
			}
		});
	}

	public void save(File file) throws IOException {
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(dumper).dump(values, writer);
		}
	}
}
