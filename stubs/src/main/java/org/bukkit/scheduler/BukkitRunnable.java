// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long wait, period;

	/**
	 * No already-scheduled check; Bukkit throws IllegalStateException.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		plugin.getServer().tasks.add(this);
	}

	public void cancel() {
		Bukkit.getServer().tasks.remove(this);
	}

	public void tick() {
		if (wait-- > 0) return;
		wait = period - 1;
		run();
	}
}
