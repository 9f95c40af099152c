/*
 * Runs the grape vine cycle of a Bukkit plugin through event handlers. Planting a named seed on
 * farmland puts growing leaves above it, records the spot in growing and starts a once-a-second
 * timer; when its countdown ends, the timer marks the leaves grown and moves the location string
 * into blocklocs. The break and decay handlers read those two shared static collections to choose
 * custom drops, stop timers and keep grown vines. The item handlers keep the named seed, cluster
 * and wine from being renamed in an anvil, crafted as plain nether wart, or brewed and drunk
 * without their custom results.
 */
package elralin.project.Vineyards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.bukkit.scheduler.BukkitRunnable;

public class EntityListener implements Listener {
	
	private Vineyards plugin;
	  
	public EntityListener(Vineyards vineyards)
	{
		this.plugin = vineyards;
	}
	
	
	/**
	 * Holds the Location.toString() form of each fully grown vine; every lookup builds the same
	 * string from the block's location, and IO replaces this whole list on load.
	 */
	static List<String> blocklocs = new ArrayList<String>(); //saved to map.bin
	
	/**
	 * Maps each growing vine to whole minutes left, rewritten once a minute by task(); removing a
	 * key is what makes that vine's timer cancel itself on its next run.
	 */
	static Map<Location, Integer> growing = new HashMap<Location, Integer>(); //used for uproot
	
	Random random = new Random();
	boolean contains;
	
	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		
		ItemStack seeds = new ItemStack(Material.SEEDS, 1);
		ItemStack wineseed = new ItemStack(Material.MELON_SEEDS, 1);
		
		// nextInt(100) gives 0..99, so the two checks split it evenly: a roll of 72 yields two
		// grapes, a roll of 12 yields one.
		int roll = random.nextInt(100);
		
		int amount = 0;
		if (roll<=49) amount=1;
		if (roll>=50) amount=2;
		
		ItemStack grapes = new ItemStack(Material.NETHER_STALK, amount);
		
		// These display names are the suffixes the other handlers test with endsWith, so they must
		// stay in step with onPlace, onBrew and onConsume.
		ItemMeta gm = grapes.getItemMeta();
		ItemMeta im = wineseed.getItemMeta();
		gm.setDisplayName(ChatColor.RED+"Grape Cluster");
		im.setDisplayName(ChatColor.GREEN + "GrapeSeed");
		wineseed.setItemMeta(im);
		grapes.setItemMeta(gm);
		
		// For a block with type id 31 and data 1, the normal drop is replaced rather than added
		// to, by cancelling the event and clearing the block by hand.
		if (event.getBlock().getData() == 1  && event.getBlock().getTypeId() ==31) {
		      event.setCancelled(true);
		     event.getBlock().setType(Material.AIR);
		      
		      	// Two separate rolls decide the drop: a 10% chance of plain seeds, otherwise a
		      	// fresh roll against Droprate. With Droprate 30 the values 0..30 pass, 31 of 100,
		      	// which gives a grape seed in about 28% of breaks overall.
		      	if (random.nextInt(100) >= 90){
		      		event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), seeds);
		      	}
		      	else if (random.nextInt(100)<=plugin.getConfig().getInt("Droprate")){
		      		event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), wineseed);
		      	}
		 }
		
		else if((event.getBlock().getType() == Material.LEAVES && event.getBlock().getData() == 3) || event.getBlock().getData() == 0xB) { //Wine leaves and seperate data value for persistent wine leaves
		// Grown leaves only give grapes and a seed when their location string is recorded;
		// otherwise the event is left alone and the break goes ahead normally. Removing the entry
		// means the spot no longer escapes decay.
		if (blocklocs.contains(event.getBlock().getLocation().toString())) {
			event.setCancelled(true);
			event.getBlock().setType(Material.AIR);	
			event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), wineseed);
			event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), grapes);
			blocklocs.remove(event.getBlock().getLocation().toString());
		}
	}
		else if ((event.getBlock().getType() == Material.LEAVES && event.getBlock().getData() == 2) || event.getBlock().getData() == 0xA ) { //growing wine leaves and seperate data value for persistent wine leaves
			// Only a wooden hoe uproots a growing vine into a seed. With anything else the break
			// proceeds normally, and dropping the growing entry makes the timer cancel itself
			// instead of later setting data on whatever block is there.
			if (event.getPlayer().getItemInHand().getType() == Material.WOOD_HOE) {
				if (growing.containsKey(event.getBlock().getLocation())) {
					event.setCancelled(true);
					event.getBlock().setType(Material.AIR);
					event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), wineseed);
					growing.remove(event.getBlock().getLocation());
				}
			}
			else growing.remove(event.getBlock().getLocation());
		}
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onPlace(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (!event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
			if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
				if (event.getPlayer().getItemInHand().equals(null)) return;
				if (event.getPlayer().getItemInHand().hasItemMeta() && event.getPlayer().getItemInHand().getItemMeta().hasDisplayName()) {
					if (event.getPlayer().getItemInHand().getItemMeta().getDisplayName().endsWith(ChatColor.GREEN + "GrapeSeed")) {
						if (event.getClickedBlock().getType() == Material.SOIL) {
							event.setCancelled(true);
							player.updateInventory();
							if (!player.hasPermission("Vineyards.grow")) {
								player.sendMessage(ChatColor.RED + "You don't have permissions to plant Grapes!");return;}
							if (plugin.getConfig().getBoolean("MustFence")) {
								if (!hasFences(event.getClickedBlock().getRelative(BlockFace.UP))) {
									player.sendMessage(ChatColor.GREEN + "You need two fence posts next to the bush for it to grow.");
									return;
								}
							}
							event.getClickedBlock().setType(Material.DIRT);
							Block block = event.getClickedBlock().getRelative(BlockFace.UP);
							block.setType(Material.LEAVES);
							block.setData((byte)0x2);
							growing.put(block.getLocation(), plugin.getConfig().getInt("Minutes"));
							System.out.print(growing.toString());
							task(block);
							
							// Consumes one seed: a stack of 3 drops to 2, while a single last seed
							// is removed from the inventory.
							if (player.getItemInHand().getAmount() >= 2){
								player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
								}else if(player.getItemInHand().getAmount()==1){
								player.getInventory().remove(player.getItemInHand());
							}
							player.updateInventory();
						}	
					}
					else {
						// A named grape cluster clicked on soul sand is cancelled, so the cluster
						// cannot be planted there as ordinary nether wart.
						if (event.getPlayer().getItemInHand().getItemMeta().getDisplayName().endsWith(ChatColor.RED + "Grape Cluster")) {
							if (event.getClickedBlock().getType() == Material.SOUL_SAND) {
								event.setCancelled(true);
							}
							player.updateInventory();
						}
					}
				}
			}
		}
	}

	
	
	/*
	 *task()  -  used to control how long it takes for plants to mature
	 *
	 */
	
	public void task(Block block) {
		// Runs every 20 ticks starting at once; count holds the seconds left, and j counts the
		// runs since the last minute update.
		new BukkitRunnable() {
		
		int count = plugin.getConfig().getInt("Minutes")*60;
		int j=0;
		
		public void run() {

		if (!growing.containsKey(block.getLocation())) {
			cancel();
			return;
		}
		count--;
		j++;
		
		// Every 60 runs the remaining whole minutes are written back. With Minutes 5, count starts
		// at 300, and after the first 60 runs 240/60 stores 4.
		if(j==60){
			growing.put(block.getLocation(), count/60);
			j=0;
		}
		
		// When the countdown ends, the vine moves from growing to blocklocs and its leaves get
		// data 3, the value onBreak treats as grown.
		if (count == 0) {
			growing.remove(block.getLocation());
			blocklocs.add(block.getLocation().toString());
			block.setData((byte)0x03);
			cancel();
		}
		}
		
		}.runTaskTimer(plugin, 0, 20);
		
	}
	
	/*
	 *hasFences()  -  true if at least two of the four neighbouring blocks are fences
	 *
	 */
	
	public boolean hasFences(Block block) {
		
			// The block passed in is the one above the farmland. Only Material.FENCE neighbours
			// count, so fences to the north and south give 2 and pass, while a single fence fails.
			ArrayList<Block> blocks = new ArrayList<Block>();
			blocks.add(block.getRelative(BlockFace.NORTH));
			blocks.add(block.getRelative(BlockFace.EAST));
			blocks.add(block.getRelative(BlockFace.SOUTH));
			blocks.add(block.getRelative(BlockFace.WEST));
			
			int i = 0;

				for(Block lblock : blocks) {
					if(lblock.getType().equals(Material.FENCE)) i++;
				}
		blocks.clear();
		if (i >= 2) return true;
		else return false;
						 
	}


 
/*
 * 
 *   Prevent renaming of edible seeds and sub-items in an anvil
 *  
*/

@EventHandler(priority = EventPriority.MONITOR)
public void onInventoryClick(InventoryClickEvent e) {
    // At MONITOR priority this runs after other handlers, and a click that is already cancelled is
    // left alone.
    if (!e.isCancelled()) {
        HumanEntity ent = e.getWhoClicked();
 
        // Only players
        if(ent instanceof Player) {
             // Get the inventory that was clicked in directly
            Inventory inv = e.getInventory();
                 
            // Check for an Anvil
            if (inv instanceof AnvilInventory) {
                 
                // We have an anvil!
                // Now we have to determine if the slot that was clicked was the OUTPUT slot.
                // Using raw slot then compare that to the inventory view
                InventoryView view = e.getView();
                int rawSlot = e.getRawSlot();
         
                // We only want the result slot
                // Slot numbers start from the top left of the view and increase to the
                // bottom right, so the top inventory in the view gets the lowest numbers
                // and its raw slots equal the converted slots.
                if (rawSlot == view.convertSlot(rawSlot)) {
                    if (rawSlot == 2) {
                         
                        ItemStack item = e.getCurrentItem();

                        if(item != null) {
                             // Gets the meta of the item in the output slot.
                            ItemMeta meta = item.getItemMeta();
             
                            if(meta != null && meta.hasDisplayName()) {
                                    String displayName = meta.getDisplayName();       // Gets the text of the name.
                                                         
                                    // Names are matched without colour codes, so any result whose
                                    // name ends in these words is blocked, including another item
                                    // renamed that way. Cancelling the click keeps the result from
                                    // being taken.
                                    if(displayName.endsWith("Grape Cluster") || displayName.endsWith("GrapeSeed") || displayName.endsWith("Wine")) {
                                        e.setCancelled(true);
                                    }            
                            }   
                        }            
                    }
                }
            }
        }
    }
}

/*
 * 
 *  onDecay  - this is used to prevent grown grape leaves from decaying
*/
	@EventHandler
	public void onDecay(LeavesDecayEvent event) {
	// The lookup uses the same location string stored in blocklocs, so only recorded grown vines
	// are kept; growing leaves can still decay.
	if (blocklocs.contains(event.getBlock().getLocation().toString())) { 
	event.setCancelled(true);
	}
	}
	
	/*
	 * 
	 *  customCrafting  - an apple recipe using a plain, unnamed nether wart
	 *  gives back a nether wart instead, so only grape clusters craft into grapes
	*/
	
	@EventHandler(priority=EventPriority.HIGH)
	public void customCrafting(PrepareItemCraftEvent e) { 
		// For a grid holding one unnamed nether wart, the apple result is swapped for one plain
		// nether wart, while a named Grape Cluster leaves the apple result in place.
		if (e.getInventory().getResult() != null && e.getInventory().getResult().getType() == Material.APPLE) {
		for (int i = 0; i < e.getInventory().getSize(); i++) {
		ItemStack item = e.getInventory().getItem(i);
		if(item != null && item.getType() == Material.NETHER_STALK && !item.getItemMeta().hasDisplayName()) {
			e.getInventory().setResult(new ItemStack(Material.NETHER_STALK, 1));
		}}}} 

	/*
	 * 
	 *  onBrew  - potions brewed with a grape cluster become instant heal potions named wine
	*/
	
	 @EventHandler
	 public void onBrew(BrewEvent event) {
	 // Every potion slot is replaced by a fresh instant-heal potion, whatever it held before, and
	 // then renamed in red to Wine, the name that onConsume and the anvil check look for.
	 Potion potion = new Potion(PotionType.INSTANT_HEAL);
	 if (event.getContents().getIngredient().getItemMeta().hasDisplayName() && event.getContents().getIngredient().getItemMeta().getDisplayName().endsWith(ChatColor.RED + "Grape Cluster")) {
	 BrewerInventory contents = event.getContents();
	 for(int i = 0; i < contents.getSize(); i++) {
	 	ItemStack item = contents.getItem(i);
	 if (item != null && item.getType() == Material.POTION) {
	 contents.setItem(i, potion.toItemStack(1));
	 ItemMeta meta = contents.getItem(i).getItemMeta();
	 meta.setDisplayName(ChatColor.RED + "Wine");
	 contents.getItem(i).setItemMeta(meta);
	 }
	 }
	 }}
	 
	 /*
		 * 
		 *  onConsume  - this is used to apply effects to the player after drinking :)
		*/
	 
	 @EventHandler
	 public void onConsume(PlayerItemConsumeEvent event) {
	 if (event.getItem().getType() == Material.POTION) {
	 if (!event.getItem().getItemMeta().hasDisplayName()) return;
	 if (event.getItem().getItemMeta().getDisplayName().endsWith(ChatColor.RED + "Wine")) {
	 if (!event.getPlayer().hasPermission("Vineyards.drink")) return;
	 // ADur is read as seconds and multiplied by 20 into ticks, so ADur 30 gives a 600-tick
	 // effect. Amplifier 1 is level II, and the true flag applies the effect over an existing one
	 // of the same type.
	 int duration = plugin.getConfig().getInt("ADur");
	 String fromConfig = plugin.getConfig().getString("Effect");
	 // With CustomEffect on, the Effect name is looked up in upper case. If Effect is unset, the
	 // method returns here and the Buffs step is skipped.
	 if (plugin.getConfig().getBoolean("CustomEffect")) {
	 if (plugin.getConfig().getString("Effect") != null) {
	 event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.getByName(fromConfig.toUpperCase()), 20*duration, 1), true);}
	 else{
	 return;}}
	 // Buffs add jump and speed for 2400 ticks, two minutes at 20 ticks a second, on top of any
	 // custom effect.
	 if (plugin.getConfig().getBoolean("Buffs")) {
	 event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 2400, 1), true);
	 event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 2400, 1), true); 
	 }}}} 

	 

}
