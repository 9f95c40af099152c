// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class CraftingInventory extends Inventory {
	private ItemStack result;

	public CraftingInventory() {
		super(9);
	}

	public ItemStack getResult() {
		return result;
	}

	public void setResult(ItemStack result) {
		this.result = result;
	}
}
