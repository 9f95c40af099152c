// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final int rawSlot;
	private final ItemStack currentItem;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int rawSlot, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		this.currentItem = currentItem;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * A new view with only this inventory on top, not the player's open view.
	 */
	public InventoryView getView() {
		return new InventoryView(inventory);
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
