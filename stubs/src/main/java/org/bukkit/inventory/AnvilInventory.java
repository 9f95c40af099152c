// Stand-in for the Bukkit server API: an anvil: two inputs and the result in slot 2.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
	public AnvilInventory() {
		super(3);
	}
}
