// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.File;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) {
		Server server = new Server();
		Bukkit.setServer(server);
		PluginManager plugins = server.getPluginManager();
		JavaPlugin plugin = plugins.loadPlugin(new File(args[0]));
		plugins.enablePlugin(plugin);
		World world = new World("world");
		Block soil = world.getBlockAt(0, 64, 0);
		soil.setType(Material.SOIL);
		world.getBlockAt(1, 65, 0).setType(Material.FENCE);
		world.getBlockAt(-1, 65, 0).setType(Material.FENCE);
		Player player = new Player();
		player.permissions.add("Vineyards.grow");
		ItemStack seeds = new ItemStack(Material.MELON_SEEDS, 2);
		ItemMeta meta = seeds.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN + "GrapeSeed");
		seeds.setItemMeta(meta);
		player.getInventory().setItem(0, seeds);
		plugins.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, soil));
		for (int tick = 0; tick < plugin.getConfig().getInt("Minutes") * 60 * 20; tick++) server.tick();
		plugins.callEvent(new BlockBreakEvent(soil.getRelative(BlockFace.UP), player));
		for (ItemStack drop : world.drops)
			System.out.println("Dropped " + drop.getAmount() + " " + drop.getType() + " named " + drop.getItemMeta().getDisplayName());
		plugins.disablePlugin(plugin);
	}
}
