/*
 * Handles the remove command in two modes chosen by argument count. One numeric argument removes
 * stands within that radius through LittleBlock and reports how many went, while any other count
 * removes the player's last stored stand. Both modes send their message only when its config
 * switch is on.
 */
package eu.ixvivia.LittleBlocksRecoded;

import objects.LittleBlock;

import org.apache.commons.lang.NumberUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class BlockRemover implements CommandExecutor {
	public LittleBlocks plugin = LittleBlocks.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("removelittleblock") || cmd.getName().equalsIgnoreCase("rlb")) {
			if (sender.hasPermission("littleblocks.remove")) {
				if(sender instanceof Player) {
					LittleBlock lb = new LittleBlock((Player) sender);
					// Zero, two or more arguments all fall through to removing the last stand, and
					// extra words are ignored.
					if (args.length == 1) {
						if (NumberUtils.isNumber(args[0])) {
							Player p = (Player) sender;
							int blockCount = lb.removeBlocksWithRadius(Double.parseDouble(args[0]));
							if (blockCount == 0) {
								p.sendMessage("§cNo blocks found");
							} else {
								if (plugin.getConfig().getBoolean("messages.remove.with-radius.enabled")) {
									// The word is chosen by count: 1 gives "block", 3 gives
									// "blocks".
									sender.sendMessage(plugin.conf("remove.with-radius")
											.replaceAll("%blocks%", blockCount + "")
											.replaceAll("%blocks/block%", blockCount == 1 ? "§ablock" : "§ablocks"));
								}
							}
						} else {
							sender.sendMessage("§cPlease use a number");
						}
					} else {
						Player p = (Player) sender;
						if (!lb.hasLastBlock()) {
							p.sendMessage("§cNo blocks saved.");
						} else {
							ArmorStand as = lb.getLastBlock();
							// The message reads the stand's helmet and position before lb.remove
							// runs on it.
							if (plugin.getConfig().getBoolean("messages.remove.enabled")) {
								sender.sendMessage(plugin.conf("remove")
										.replaceAll("%block%",
												as.getHelmet().getType().name().toLowerCase()
														.replaceAll("_", " "))
										.replaceAll("%x%", as.getLocation().getBlockX() + "")
										.replaceAll("%y%", (int) as.getLocation().getY() + 1 + "")
										.replaceAll("%z%", as.getLocation().getBlockZ() + ""));
							}
							lb.remove(as);
						}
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
