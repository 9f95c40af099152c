// Stand-in for the Bukkit server API: the order in which event handlers are called.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGH, MONITOR
}
