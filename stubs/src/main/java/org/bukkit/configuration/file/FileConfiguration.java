// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	Map<String, Object> values = new LinkedHashMap<>();

	private Object get(String path) {
		Object value = values;
		for(String key : path.split("\\.", -1)) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path) {
		return contains(path) ? get(path).toString() : null;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	public void set(String path, Object value) {
		// A dotted path is stored as one flat key here, unlike Bukkit, which nests it into
		// sections.
		values.put(path, value);
	}

	public void setDefaults(FileConfiguration defaults) {
		defaults.values.forEach(values::putIfAbsent);
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
	}

}
