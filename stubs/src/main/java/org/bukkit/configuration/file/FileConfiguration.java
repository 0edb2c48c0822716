// The Bukkit stand-in: a YAML configuration read with SnakeYAML, over a set of defaults, with dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where FileConfiguration is abstract and a plug-in's config is a
 * YamlConfiguration, this class is concrete and parses both streams when it is constructed.
 */
public class FileConfiguration {

	private final Map<String, Object> values;

	private final Map<String, Object> defaults;

	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration(InputStream values, InputStream defaults) {
		this.values = read(values);
		this.defaults = read(defaults);
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public FileConfigurationOptions options() {
		return this.options;
	}

	public boolean getBoolean(String path) {
		Object value = this.get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	public String getString(String path) {
		Object value = this.get(path);
		return value == null ? null : value.toString();
	}

	private Object get(String path) {
		Object value = find(this.values, path);
		return value != null ? value : find(this.defaults, path);
	}

	private static Object find(Map<?, ?> map, String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public void save(File file) throws IOException {
		Map<String, Object> out = this.values;
		if (this.options.copyDefaults()) {
			out = merge(this.defaults, this.values);
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(dumper).dump(out, writer);
		}
	}

	// The values, with every key they lack taken from the defaults, nested sections included.
	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> values) {
		Map<String, Object> merged = new LinkedHashMap<>(values);
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			Object value = merged.get(entry.getKey());
			if (value == null) {
				merged.put(entry.getKey(), entry.getValue());
			} else if (value instanceof Map && entry.getValue() instanceof Map) {
				merged.put(entry.getKey(), merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) value));
			}
		}
		return merged;
	}
}
