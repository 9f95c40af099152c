/*
 * Serves as the plugin's entry point. On enable it records the shared instance, registers
 * EntityListener, writes the default config, loads saved vines through IO and adds a shapeless
 * recipe that turns one nether wart into three red-named Grape apples. On disable it marks every
 * still-growing vine as grown and saves.
 */
package elralin.project.Vineyards;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Vineyards extends JavaPlugin
{
	public Logger logger = Logger.getLogger("Minecraft");
    public EntityListener entityListener = new EntityListener(this);
    public static Vineyards instance;
    boolean loadFailed;

    public static Vineyards getInstance() {
        return instance;
    }
	
    @Override
    public void onEnable()
    {
    	// This is set before anything else because IO reaches the plugin only through
    	// getInstance().
    	instance = this;
    	getLogger().info("Vineyards has been enabled!");
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(entityListener,this);
        getDataFolder().mkdirs();
        getConfig().options().copyDefaults(true);
        this.saveDefaultConfig();
        
           IO.loadData();
        
       ItemStack grape = new ItemStack(Material.APPLE, 3);
       ItemMeta gm = grape.getItemMeta();
       gm.setDisplayName(ChatColor.RED+"Grape");
       grape.setItemMeta(gm);
       ShapelessRecipe graperecipe = new ShapelessRecipe(grape);
       // customCrafting in EntityListener swaps this result out when the wart has no display name.
       graperecipe = graperecipe.addIngredient(Material.NETHER_STALK);
       getServer().addRecipe(graperecipe);
        
    }
     
    @Override
    public void onDisable() {
    	getLogger().info("Vineyards has been disabled!");
     
    	// Each remaining growing location gets data 3 and a blocklocs entry, so vines planted but
    	// not finished are saved as grown. Clearing growing also makes any timer that runs again
    	// cancel itself.
    	if (EntityListener.growing !=null) {
    	for (Map.Entry<Location, Integer> entry : EntityListener.growing.entrySet()) {
    	  Block block = entry.getKey().getBlock();
    	  block.setData((byte)0x3);
    	  EntityListener.blocklocs.add(block.getLocation().toString()); //add all remaining growing blocks to map.bin
    	}
    	EntityListener.growing.clear();
    	}
    	
    	// This is skipped after a failed load, so an unreadable map.bin is left as it was.
    	if (!loadFailed) IO.saveData();
    }
    
    
}
