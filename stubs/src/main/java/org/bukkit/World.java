// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	final String name;
	public final List<ItemStack> drops = new ArrayList<>();
	private final Map<Location, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(new Location(this, x, y, z), location -> new Block(this, x, y, z));
	}

	/**
	 * Ignores location; Bukkit spawns and returns an Item there.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		drops.add(item);
	}
}
