/*
 * JUnit 4 tests that load the built plugin from target/classes into stubbed Bukkit classes, fire
 * events through the stub PluginManager with call() and advance scheduled tasks with tick(). Each
 * test starts from farmland with one block above it and fence posts on both sides, then checks
 * blocks, drops, messages, effects and saved files. Static listener state and files in DATA
 * outlive a test instance, so reset() clears them first.
 */
package elralin.project.Vineyards;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;
import org.junit.Before;
import org.junit.Test;

public class VineyardsTest {
	static final File DATA = new File("target/Vineyards");
	/**
	 * The color-code prefix is part of each name, so equality needs it.
	 */
	static final String SEED = ChatColor.GREEN + "GrapeSeed", CLUSTER = ChatColor.RED + "Grape Cluster", WINE = ChatColor.RED + "Wine";
	Server server = new Server();
	World world = new World("world");
	Player player = new Player();
	Block soil = world.getBlockAt(0, 64, 0), vine = world.getBlockAt(0, 65, 0), fence = world.getBlockAt(1, 65, 0);

	@Before
	public void reset() {
		// Static, so vines left from an earlier test would otherwise remain.
		EntityListener.blocklocs.clear();
		EntityListener.growing.clear();
		// Each enable then starts from packaged defaults and no saved vines.
		new File(DATA, "config.yml").delete();
		new File(DATA, "map.bin").delete();
		// JavaPlugin.getServer and BukkitRunnable.cancel reach the server through this static
		// field.
		Bukkit.setServer(server);
		player.permissions.addAll(Arrays.asList("Vineyards.grow", "Vineyards.drink"));
		soil.setType(Material.SOIL);
		fence.setType(Material.FENCE);
		world.getBlockAt(-1, 65, 0).setType(Material.FENCE);
	}

	JavaPlugin enable() {
		JavaPlugin plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	<T extends Event> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	static ItemStack named(Material type, int amount, String name) {
		ItemStack item = new ItemStack(type, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// A stack without meta hands out a new detached ItemMeta, so this keeps the name.
		item.setItemMeta(meta);
		return item;
	}

	void plant(int seeds) {
		// The stub Player reports slot 0 as the item in hand.
		player.getInventory().setItem(0, named(Material.MELON_SEEDS, seeds, SEED));
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, soil));
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) server.tick();
	}

	boolean breakTallGrass() {
		Block grass = world.getBlockAt(5, 64, 5);
		grass.setType(Material.LONG_GRASS);
		grass.setData((byte) 1);
		// True only if the plugin cancelled the break and cleared the block itself.
		return call(new BlockBreakEvent(grass, player)).isCancelled() && grass.getType() == Material.AIR;
	}

	@Test
	public void enableWritesDefaultConfig() throws IOException {
		enable();
		assertEquals(Files.readAllLines(new File("target/classes/config.yml").toPath()), Files.readAllLines(new File(DATA, "config.yml").toPath()));
	}

	@Test
	public void tallGrassDropsSeedsAtDroprate() {
		enable();
		for (int i = 0; i < 1000; i++) assertTrue(breakTallGrass());
		// Plain seeds have no meta, so getItemMeta gives a null name and SEED.equals(null) is
		// false.
		long grapeSeeds = world.drops.stream().filter(drop -> SEED.equals(drop.getItemMeta().getDisplayName())).count();
		assertTrue(grapeSeeds > 125 && grapeSeeds < 255); // 90% at Droprate 20
		assertTrue(world.drops.size() - grapeSeeds > 50); // 10% plain seeds
	}

	@Test
	public void plantingTakesOneSeed() {
		enable();
		plant(2);
		assertEquals(Material.DIRT, soil.getType());
		assertEquals(Material.LEAVES, vine.getType());
		assertEquals(2, vine.getData());
		assertEquals(1, player.getItemInHand().getAmount());
		// Planting turned it to dirt, so it is reset first.
		soil.setType(Material.SOIL);
		plant(1);
		// The last seed clears slot 0 instead of leaving zero.
		assertNull(player.getItemInHand());
	}

	@Test
	public void plantingNeedsPermissionAndTwoFences() {
		enable();
		player.permissions.clear();
		plant(2);
		player.permissions.add("Vineyards.grow");
		fence.setType(Material.AIR);
		plant(2);
		// One failure on permission, one on the missing fence; neither changes a block.
		assertEquals(Arrays.asList(ChatColor.RED + "You don't have permissions to plant Grapes!",
				ChatColor.GREEN + "You need two fence posts next to the bush for it to grow."), player.messages);
		assertEquals(Material.SOIL, soil.getType());
		assertEquals(Material.AIR, vine.getType());
	}

	@Test
	public void vineGrowsAfterMinutesAndIsHarvested() {
		enable();
		plant(2);
		// Ten minutes at 20 ticks per second is 12,000 ticks; at 11,980 the vine still shows data
		// 2.
		tick(10 * 60 * 20 - 20);
		assertEquals(2, vine.getData());
		tick(20);
		assertEquals(3, vine.getData());
		// A grown vine resists decay, and breaking it becomes a harvest of a seed plus clusters.
		assertTrue(call(new LeavesDecayEvent(vine)).isCancelled());
		assertTrue(call(new BlockBreakEvent(vine, player)).isCancelled());
		assertEquals(Material.AIR, vine.getType());
		assertEquals(SEED, world.drops.get(0).getItemMeta().getDisplayName());
		assertEquals(CLUSTER, world.drops.get(1).getItemMeta().getDisplayName());
		assertTrue(world.drops.get(1).getAmount() <= 2);
		// Fresh leaves placed after the harvest are expected to get ordinary breaking and decay.
		vine.setType(Material.LEAVES);
		vine.setData((byte) 3);
		assertFalse(call(new BlockBreakEvent(vine, player)).isCancelled());
		assertFalse(call(new LeavesDecayEvent(vine)).isCancelled());
	}

	@Test
	public void woodenHoeUprootsGrowingVine() {
		enable();
		plant(2);
		player.getInventory().setItem(0, new ItemStack(Material.WOOD_HOE, 1));
		assertTrue(call(new BlockBreakEvent(vine, player)).isCancelled());
		assertEquals(Material.AIR, vine.getType());
		assertEquals(SEED, world.drops.get(0).getItemMeta().getDisplayName());
		soil.setType(Material.SOIL);
		plant(2);
		// Slot 0 holds seeds again, so this break goes uncancelled.
		assertFalse(call(new BlockBreakEvent(vine, player)).isCancelled());
		tick(10 * 60 * 20);
		assertTrue(EntityListener.blocklocs.isEmpty());
	}

	@Test
	public void grapeClusterNotPlantedOnSoulSand() {
		enable();
		soil.setType(Material.SOUL_SAND);
		player.getInventory().setItem(0, named(Material.NETHER_STALK, 1, CLUSTER));
		// Clusters are NETHER_STALK items, which the game would plant as nether wart on soul sand.
		assertTrue(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, soil)).isCancelled());
	}

	@Test
	public void anvilResultKeepsItsName() {
		enable();
		ItemStack wine = named(Material.POTION, 1, WINE);
		// Raw slot 2 is the anvil's output; named wine taken from there is blocked, unlike the
		// input slot or an apple.
		assertTrue(call(new InventoryClickEvent(player, new AnvilInventory(), 2, wine)).isCancelled());
		assertFalse(call(new InventoryClickEvent(player, new AnvilInventory(), 0, wine)).isCancelled());
		assertFalse(call(new InventoryClickEvent(player, new AnvilInventory(), 2, named(Material.APPLE, 1, "Apple"))).isCancelled());
	}

	@Test
	public void onlyGrapeClustersCraftGrapes() {
		enable();
		CraftingInventory table = new CraftingInventory();
		table.setItem(4, named(Material.NETHER_STALK, 1, CLUSTER));
		// Server.craft matches by material only, so only the listener can tell a cluster from a
		// plain stalk.
		server.craft(table);
		assertEquals(ChatColor.RED + "Grape", table.getResult().getItemMeta().getDisplayName());
		assertEquals(3, table.getResult().getAmount());
		table.setItem(4, new ItemStack(Material.NETHER_STALK, 1));
		server.craft(table);
		assertEquals(Material.NETHER_STALK, table.getResult().getType());
		table.setItem(4, null);
		server.craft(table);
		assertNull(table.getResult());
	}

	@Test
	public void grapeClusterBrewsWine() {
		enable();
		BrewerInventory stand = new BrewerInventory();
		stand.setItem(0, new ItemStack(Material.POTION, 1));
		// Slot 3 is the ingredient; a plain stalk brews nothing.
		stand.setItem(3, new ItemStack(Material.NETHER_STALK, 1));
		call(new BrewEvent(stand));
		assertNull(stand.getItem(0).potion);
		stand.setItem(3, named(Material.NETHER_STALK, 1, CLUSTER));
		call(new BrewEvent(stand));
		assertEquals(PotionType.INSTANT_HEAL, stand.getItem(0).potion);
		assertEquals(WINE, stand.getItem(0).getItemMeta().getDisplayName());
		assertNull(stand.getItem(1));
	}

	@Test
	public void drinkingWineNeedsPermission() {
		enable();
		ItemStack wine = named(Material.POTION, 1, WINE);
		call(new PlayerItemConsumeEvent(player, new ItemStack(Material.POTION, 1)));
		player.permissions.remove("Vineyards.drink");
		call(new PlayerItemConsumeEvent(player, wine));
		assertTrue(player.effects.isEmpty());
		player.permissions.add("Vineyards.drink");
		call(new PlayerItemConsumeEvent(player, wine));
		assertEquals(PotionEffectType.CONFUSION, player.effects.get(0).type);
		assertEquals(30 * 20, player.effects.get(0).duration);
		assertEquals(PotionEffectType.JUMP, player.effects.get(1).type);
		assertEquals(PotionEffectType.SPEED, player.effects.get(2).type);
	}

	@Test
	public void disableSavesVinesForNextEnable() {
		JavaPlugin plugin = enable();
		plant(2);
		// Disabling is expected to finish the planted vine at once and save it.
		server.getPluginManager().disablePlugin(plugin);
		assertEquals(3, vine.getData());
		// With tracking cleared, the next enable can only know the vine from map.bin.
		EntityListener.blocklocs.clear();
		enable();
		assertTrue(call(new BlockBreakEvent(vine, player)).isCancelled());
		assertEquals(CLUSTER, world.drops.get(1).getItemMeta().getDisplayName());
	}

	@Test
	public void unreadableMapDisablesPlugin() throws IOException {
		DATA.mkdirs();
		Files.write(new File(DATA, "map.bin").toPath(), "not a map".getBytes());
		JavaPlugin plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		// Attached before enabling so the load failure is captured.
		plugin.getLogger().addHandler(handler);
		server.getPluginManager().enablePlugin(plugin);
		// StreamHandler buffers, so flush before reading the text.
		handler.flush();
		assertTrue(log.toString().contains("Failed to load data."));
		assertFalse(breakTallGrass());
		assertEquals("not a map", new String(Files.readAllBytes(new File(DATA, "map.bin").toPath())));
	}
}
