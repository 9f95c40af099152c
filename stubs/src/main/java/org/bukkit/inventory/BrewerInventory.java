// Stand-in for the Bukkit server API: a brewing stand: three potions and the ingredient in slot 3.
package org.bukkit.inventory;

public class BrewerInventory extends Inventory {
	public BrewerInventory() {
		super(4);
	}

	public ItemStack getIngredient() {
		return getItem(3);
	}
}
