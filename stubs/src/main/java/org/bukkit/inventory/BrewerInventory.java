// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class BrewerInventory extends Inventory {
	public BrewerInventory() {
		super(4);
	}

	public ItemStack getIngredient() {
		return getItem(3);
	}
}
