/*
 * Plugin entry point: on enable it stores itself as the shared instance, writes missing message
 * defaults to the config, binds each command to its executor and registers the placement listener.
 * The public map and lists hold per-player state keyed by Player objects, and conf turns a message
 * key into its coloured text for the executors.
 */
package eu.ixvivia.LittleBlocksRecoded;

import java.util.ArrayList;
import java.util.HashMap;

import branotec.BlockPlacer;
import branotec.ToggleBranoTec;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LittleBlocks extends JavaPlugin {
	public HashMap<Player, ArrayList<ArmorStand>> lastBlock = new HashMap<>();
	public ArrayList<Player> branoTec = new ArrayList<>();
	public ArrayList<Player> branoTecPlus = new ArrayList<>();
	
	/**
	 * copyDefaults adds only keys missing from the file, so values already edited there are kept;
	 * saveConfig then writes them out.
	 */
	public void loadConfig() {
		getConfig().options().header("LittleBlocks by Blockwright"); 
		getConfig().addDefault("messages.set.enabled", true);
		getConfig().addDefault("messages.set.message", "&aPlaced &e%block% &aat &e%x% %y% %z%");
		getConfig().addDefault("messages.remove.enabled", true);
		getConfig().addDefault("messages.remove.message", "&aRemoved &e%block% &aat &e%x% %y% %z%");
		getConfig().addDefault("messages.remove.with-radius.enabled", true);
		getConfig().addDefault("messages.remove.with-radius.message", "&aRemoved &e%blocks% &a%blocks/block%");
		getConfig().addDefault("messages.move.enabled", false);
		getConfig().addDefault("messages.move.message", "&aMoved &e%block% &ato &e%x% %y% %z%");
		getConfig().addDefault("messages.branotec.enable", "&7BranoTec &aenabled");
		getConfig().addDefault("messages.branotec.disable", "&7BranoTec &cdisabled");
		getConfig().addDefault("messages.littlemodeplus.enable", "&7BranoTec [+] &aenabled");
		getConfig().addDefault("messages.littlemodeplus.disable", "&7BranoTec [+] &cdisabled");
		getConfig().options().copyDefaults(true); 
		saveConfig();
		reloadConfig();
	}	
	/**
	 * For the key "remove.with-radius" this reads messages.remove.with-radius.message and turns
	 * each & into the § colour prefix.
	 */
	public String conf(String key) {
		return getConfig().getString("messages."+key+".message").replaceAll("&", "§");
	}
	
	private static LittleBlocks instance;
	/**
	 * Null until onEnable runs; the executors read it in field initializers, so they are created
	 * only after instance is set.
	 */
	public static LittleBlocks getInstance() { return instance; }
	public void onEnable() {
		instance = this;
		loadConfig();
		getCommand("setlittleblock").setExecutor(new BlockCreator());
		getCommand("removelittleblock").setExecutor(new BlockRemover());
		getCommand("movelittleblock").setExecutor(new BlockMover());
		getCommand("littleblocks").setExecutor(new Help());
		getCommand("branotec").setExecutor(new ToggleBranoTec());
		getServer().getPluginManager().registerEvents(new BlockPlacer(), this);
	}
}
