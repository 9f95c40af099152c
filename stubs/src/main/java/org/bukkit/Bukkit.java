// Stand-in for the Bukkit server API.
package org.bukkit;

public class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Bukkit throws on a second call; this replaces.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
