// Stand-in for the Bukkit server API: a crafting table: nine slots and the result.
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
