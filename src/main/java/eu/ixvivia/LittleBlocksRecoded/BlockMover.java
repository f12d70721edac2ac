/*
 * Handles the move command once a player has a stored last stand. It checks that the first
 * argument names an axis or rotation and that the second is a number, then hands the whole
 * argument array to LittleBlock.teleport. The same stand is then read again to fill the optional
 * move message.
 */
package eu.ixvivia.LittleBlocksRecoded;

import objects.LittleBlock;

import org.apache.commons.lang.NumberUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class BlockMover implements CommandExecutor {
	public LittleBlocks plugin = LittleBlocks.getInstance();	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("movelittleblock") || cmd.getName().equalsIgnoreCase("mlb")) {
			if(sender.hasPermission("littleblocks.move")) {
				if(sender instanceof Player) {
					Player p = (Player) sender;
					LittleBlock lb = new LittleBlock(p);
					// The stored stand is checked before any argument, so a player without one
					// gets "No blocks saved." even for a malformed command.
					if(lb.hasLastBlock()) {
						ArmorStand as = lb.getLastBlock();
						if(args.length == 0) {
							sender.sendMessage("§cUsage: /mlb <x | y | z | rot> <value>");
						} else if(args.length == 1) {
							sender.sendMessage("§cUsage: /mlb <x | y | z | rot> <value>");
						} else if(!((args[0].equalsIgnoreCase("x")) || (args[0].equalsIgnoreCase("y"))|| (args[0].equalsIgnoreCase("z")) || (args[0].equalsIgnoreCase("rot")))) {
							sender.sendMessage("§cUsage: /mlb <x | y | z | rot> <value>");
						} else if(NumberUtils.isNumber(args[1])) {
							lb.teleport(args);
							if(plugin.getConfig().getBoolean("messages.move.enabled")) {
								// The position is read after teleport runs; x and z are the block
								// coordinates and y is shown one higher, as in the set message.
								sender.sendMessage(plugin.conf("move")
										.replaceAll("%block%", as.getHelmet().getType().name().toLowerCase().replaceAll("_", " "))
										.replaceAll("%x%", as.getLocation().getBlockX()+"")
										.replaceAll("%y%", (int)as.getLocation().getY()+1+"")
										.replaceAll("%z%", as.getLocation().getBlockZ()+""));
							}
						} else {
							sender.sendMessage("§cPlease use a number");
						}
					} else {
						sender.sendMessage("§cNo blocks saved.");
					}
				} else {
					sender.sendMessage("§cYou must be a player!");
				}
			} else {
				sender.sendMessage("§cInsufficient permissions!");
			}
			return true;
		}
		return false;
	}
}
