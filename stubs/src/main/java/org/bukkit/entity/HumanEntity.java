// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class HumanEntity {
}
