// Stand-in for the Bukkit API: keys are read as text.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		// Bad YAML throws here, while Bukkit logs it and returns an empty config.
		try(InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch(IOException e) {
			return new YamlConfiguration();
		}
	}

	@Deprecated
	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		config.values = section(new Yaml().load(stream));
		return config;
	}

	private static Map<String, Object> section(Object yaml) {
		Map<String, Object> section = new LinkedHashMap<>();
		if(yaml instanceof Map) ((Map<?, ?>) yaml).forEach((key, value) -> section.put(key.toString(), value instanceof Map ? section(value) : value));
		return section;
	}

}
