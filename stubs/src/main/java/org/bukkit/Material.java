// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	AIR(0), DIRT(3), LEAVES(18), LONG_GRASS(31), SOIL(60), FENCE(85), SOUL_SAND(88), APPLE(260), WOOD_HOE(290),
	SEEDS(295), MELON_SEEDS(362), NETHER_STALK(372), POTION(373);

	public final int id;

	Material(int id) {
		this.id = id;
	}
}
