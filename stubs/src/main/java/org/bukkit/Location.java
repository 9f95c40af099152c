// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	/**
	 * Coordinates are ints here; Bukkit's Location stores doubles.
	 */
	private final int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getBlock() {
		return world.getBlockAt(x, y, z);
	}

	@Override
	public String toString() {
		return "Location{world=" + world.name + ",x=" + x + ",y=" + y + ",z=" + z + "}";
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Location && other.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
