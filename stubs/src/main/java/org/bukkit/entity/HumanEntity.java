// Stand-in for the Bukkit server API: a human that can click in an inventory.
package org.bukkit.entity;

public class HumanEntity {
}
