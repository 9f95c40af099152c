// Stand-in for the Bukkit server API.
package org.bukkit.potion;

public class PotionEffect {
	public final PotionEffectType type;
	public final int duration;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		// Amplifier ignored, unlike Bukkit.
		this.duration = duration;
	}
}
