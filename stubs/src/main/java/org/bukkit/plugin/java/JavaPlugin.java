// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public URLClassLoader loader;
	public File dataFolder;
	private final Logger logger = Logger.getLogger(getClass().getSimpleName());
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return logger;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			try (InputStream defaults = loader.findResource("config.yml").openStream();
					InputStream saved = file.exists() ? new FileInputStream(file) : null) {
				config.load(defaults);
				if (saved != null) config.load(saved);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		try (InputStream defaults = loader.findResource("config.yml").openStream()) {
			// Unlike Bukkit's saveResource, the data folder is not created first, so this copy
			// fails if it is missing.
			Files.copy(defaults, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
