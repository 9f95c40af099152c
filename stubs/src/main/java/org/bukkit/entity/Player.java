// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player extends HumanEntity {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final List<PotionEffect> effects = new ArrayList<>();
	private final Inventory inventory = new Inventory(36);

	/**
	 * Always slot 0; Bukkit reads the selected hotbar slot.
	 */
	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public void updateInventory() {
	}

	public void addPotionEffect(PotionEffect effect, boolean force) {
		effects.add(effect);
	}
}
