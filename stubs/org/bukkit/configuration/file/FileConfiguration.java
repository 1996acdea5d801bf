/*
 * Keeps top-level YAML keys in a map read from and saved to one file.
 */
package org.bukkit.configuration.file;
// Stand-in for Bukkit's YAML config, top-level keys only.
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;
public class FileConfiguration {
	final File file;
	Map<String, Object> map = new LinkedHashMap<>();
	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) map = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), map);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public boolean contains(String path) { return map.containsKey(path); }
	public void set(String path, Object value) {
		if (value == null) map.remove(path); else map.put(path, value);
	}
	public void save() {
		file.getParentFile().mkdirs();
		try { Files.writeString(file.toPath(), new Yaml().dump(map)); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
