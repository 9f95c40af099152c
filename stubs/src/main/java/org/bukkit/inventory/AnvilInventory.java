// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
	public AnvilInventory() {
		super(3);
	}
}
