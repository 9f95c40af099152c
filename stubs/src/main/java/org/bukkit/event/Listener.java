// Stand-in for the Bukkit server API: a class whose event handlers the host calls.
package org.bukkit.event;

public interface Listener {
}
