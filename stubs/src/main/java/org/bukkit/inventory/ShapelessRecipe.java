// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe {
	public final ItemStack result;
	public final List<Material> ingredients = new ArrayList<>();

	public ShapelessRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapelessRecipe addIngredient(Material ingredient) {
		ingredients.add(ingredient);
		ingredients.sort(null);
		return this;
	}
}
