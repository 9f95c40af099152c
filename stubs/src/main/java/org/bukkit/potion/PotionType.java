// Stand-in for the Bukkit server API: the kinds of potion.
package org.bukkit.potion;

public enum PotionType {
	INSTANT_HEAL
}
