/*
 * Handles the command that places a little block. It checks permission, arguments and sender, then
 * reads the block from a LittleBlock built for the player. It turns the numeric id and optional
 * data value into a material and passes them with the size flag to LittleBlock.setBlock.
 * Afterwards it reads the stored last stand back from the same LittleBlock and, when the set
 * message is enabled in config, fills its placeholders.
 */
package eu.ixvivia.LittleBlocksRecoded;

import objects.LittleBlock;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class BlockCreator implements CommandExecutor {
	public LittleBlocks plugin = LittleBlocks.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A matching name always ends in true except for a bad data value, which returns false so
		// Bukkit also prints the command's usage.
		if(cmd.getName().equalsIgnoreCase("setlittleblock") || cmd.getName().equalsIgnoreCase("slb")) {
			if(sender.hasPermission("littleblocks.set")) {
				if(args.length == 0) {
					sender.sendMessage("§cUsage: /slb <id> [data] [+]");
				} else if(args.length == 1 || args.length == 2 || args.length == 3) {
					if(sender instanceof Player) {
						Player p = (Player) sender;
						LittleBlock lb = new LittleBlock(p);
						if(lb.getBlock().getType() == Material.AIR) {
							sender.sendMessage("§cPlease target a block");
						}else{
							Block b = lb.getBlock();
							// isNumeric accepts only digits, so signs and decimals such as -1 or
							// 2.5 are rejected here.
							if(StringUtils.isNumeric(args[0])) {
								// unknown ids, and ids beyond the int range, have no material
								Material material = Material.getMaterial(NumberUtils.toInt(args[0], -1));
								if(material != null && material.isBlock()) {
									int data = 0;
									if (args.length == 2 || args.length == 3) {
										// Data must fit a short: 40000 is numeric, but toShort
										// falls back to -1 for it, so it is rejected.
										if(!StringUtils.isNumeric(args[1]) || NumberUtils.toShort(args[1], (short) -1) < 0) {
											sender.sendMessage("§c" + args[1] + " is an invalid data number");
											return false;
										}
										data = Short.parseShort(args[1]);
									}
									boolean small = false;
									// Only a third argument of exactly "+" sets the flag; any
									// other third word is ignored.
									if (args.length == 3 ) { if(args[2].equals("+")) { small = true; }}
									lb.setBlock(b.getLocation(),material, data, small);
									if(lb.hasLastBlock()) { ArmorStand lastBlock = lb.getLastBlock();
										if(plugin.getConfig().getBoolean("messages.set.enabled")) {
											// x and z are the block coordinates and y is shown
											// one higher, so a stand at -3.7, 63.4, 10.9 reports
											// -4 64 10.
											sender.sendMessage(plugin.conf("set")
													.replaceAll("%block%", lastBlock.getHelmet().getType().name().toLowerCase().replaceAll("_", " "))
													.replaceAll("%x%", lastBlock.getLocation().getBlockX()+"")
													.replaceAll("%y%", (int)lastBlock.getLocation().getY()+1+"")
													.replaceAll("%z%", lastBlock.getLocation().getBlockZ()+""));
										} 
									}
								} else {
									sender.sendMessage("§cPlease use blocks.");
								}
							} else {
								sender.sendMessage("§cPlease use a number.");
							}
						}
					} else {
						sender.sendMessage("§cYou must be a player!");
					}
				}
			} else {
				sender.sendMessage("§cInsufficient permissions!");
			}
			return true;
		}
		return false;
	}
}
