// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	private final List<ShapelessRecipe> recipes = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Returns void and takes only shapeless recipes; Bukkit's addRecipe takes any Recipe and
	 * returns boolean.
	 */
	public void addRecipe(ShapelessRecipe recipe) {
		recipes.add(recipe);
	}

	public void tick() {
		for (BukkitRunnable task : new ArrayList<>(tasks)) task.tick();
	}

	public void craft(CraftingInventory inventory) {
		List<Material> items = new ArrayList<>();
		for (int i = 0; i < inventory.getSize(); i++)
			if (inventory.getItem(i) != null) items.add(inventory.getItem(i).getType());
		items.sort(null);
		inventory.setResult(null);
		for (ShapelessRecipe recipe : recipes)
			if (recipe.ingredients.equals(items)) inventory.setResult(recipe.result);
		pluginManager.callEvent(new PrepareItemCraftEvent(inventory));
	}
}
