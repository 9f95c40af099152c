/*
 * Keeps the grown-vine list between server runs. It writes EntityListener.blocklocs with Java
 * object serialization to map.bin in the plugin's data folder and reads it back into that static
 * field. Vineyards calls loadData while enabling and saveData while disabling.
 */
package elralin.project.Vineyards;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.bukkit.Bukkit;

public class IO {
    
	/**
	 * Creates the folder and file when they are missing, then overwrites the whole file with the
	 * current list. Any failure is logged and its stack trace printed, and the plugin keeps
	 * running.
	 */
	public static void saveData() {
        File f = new File(Vineyards.getInstance().getDataFolder().getAbsolutePath(), "map.bin");
        try {
        	if (!f.exists()) {
                Vineyards.getInstance().getDataFolder().mkdirs();
                f.createNewFile();
            }
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f));
            oos.writeObject(EntityListener.blocklocs); //save the grown vine locations
            
            oos.flush();
            oos.close();
            Vineyards.getInstance().getLogger().info("Saved data successfully.");
        } catch (Exception e) {
        	Vineyards.getInstance().getLogger().info("Failed to save data.");
            e.printStackTrace();
        }
    }
    
    /**
     * A missing file leaves blocklocs as the empty list it starts with. On a read or cast failure,
     * loadFailed is set and the plugin disabled, so onDisable skips saveData and the existing file
     * is not overwritten.
     */
    @SuppressWarnings("unchecked")
	public static void loadData() {
        File f = new File(Vineyards.getInstance().getDataFolder().getAbsolutePath(), "map.bin");
        if (f.exists()) {
            try {
 
                ObjectInputStream ois = new ObjectInputStream(new FileInputStream(
                        f));
                                
                EntityListener.blocklocs = (List<String>) ois.readObject();
                Vineyards.getInstance().getLogger().info("Loaded data successfully.");
            } catch (Exception e) {
                Vineyards.getInstance().getLogger().info("Failed to load data.");
                e.printStackTrace();
                Vineyards.getInstance().loadFailed = true;
                Bukkit.getServer().getPluginManager().disablePlugin(Vineyards.getInstance()); //disable plugin to prevents data loss or unwanted game play
            }
        }
    }
}
