// Bukkit stand-in (see README).
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private File file = new File("plugins/" + Bukkit.getServer().description.get("name"), "config.yml");
	private Config config = new Config();

	public JavaPlugin() {
		reloadConfig();
	}

	public void onEnable() {
	}

	public Config getConfig() {
		return config;
	}

	public void reloadConfig() {
		config.clear();
		try(Reader in = new FileReader(file)) {
			config.putAll(new Yaml().load(in));
		} catch(IOException e) {
		}
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try(PrintStream out = new PrintStream(file)) {
			// Writes each entry as key: value text, not through a YAML dumper as Bukkit does.
			config.forEach((key, value) -> out.println(key + ": " + value));
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	public static class Config extends LinkedHashMap<String, Object> {
		private Map<String, Object> defaults = new Yaml().load(Config.class.getResourceAsStream("/config.yml"));

		public Config options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			if(copy) defaults.forEach(this::putIfAbsent);
		}

		public int getInt(String key) {
			// A non-Integer value throws here; Bukkit returns a default.
			return (Integer) getOrDefault(key, defaults.get(key));
		}

		public boolean getBoolean(String key) {
			return (Boolean) getOrDefault(key, defaults.get(key));
		}
	}
}
