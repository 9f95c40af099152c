// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;

	public Inventory(int size) {
		items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/**
	 * Identity match; Bukkit removes all equal stacks.
	 */
	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++)
			if (items[i] == item) items[i] = null;
	}
}
