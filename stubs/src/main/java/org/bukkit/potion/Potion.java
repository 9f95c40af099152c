// Stand-in for the Bukkit server API.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
	private final PotionType type;

	public Potion(PotionType type) {
		this.type = type;
	}

	public ItemStack toItemStack(int amount) {
		ItemStack item = new ItemStack(Material.POTION, amount);
		item.potion = type;
		return item;
	}
}
