// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Map<Listener, JavaPlugin> listeners = new HashMap<>();

	public JavaPlugin loadPlugin(File file) {
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
			Map<String, String> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
			plugin.loader = loader;
			plugin.dataFolder = new File(file.getParentFile(), description.get("name"));
			return plugin;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		// Leaves the plugin's scheduled tasks running; Bukkit cancels them on disable.
		listeners.values().removeIf(plugin::equals);
		plugin.onDisable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void callEvent(Event event) {
		try {
			for (EventPriority priority : EventPriority.values())
				for (Listener listener : listeners.keySet())
					for (Method method : listener.getClass().getMethods()) {
						EventHandler handler = method.getAnnotation(EventHandler.class);
						if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event))
							method.invoke(listener, event);
					}
		} catch (ReflectiveOperationException e) {
			// A handler's exception ends the call here; Bukkit logs it and carries on with other
			// handlers.
			throw new RuntimeException(e);
		}
	}
}
