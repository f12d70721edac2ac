/*
 * Answers the littleblocks command: with the single argument help it lists the plugin's commands
 * to senders holding the help permission, and otherwise it prints the plugin version.
 */
package eu.ixvivia.LittleBlocksRecoded;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public final class Help implements CommandExecutor {
	public LittleBlocks plugin = LittleBlocks.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("littleblocks")) {
			// Any other argument list, including none or help with extra words, gets the version
			// line, which needs no permission.
			if(args.length == 1 && args[0].equalsIgnoreCase("help")) {
				if(sender.hasPermission("littleblocks.help")) {
					sender.sendMessage("§8§n----§r §6LittleBlocks §ecommands §8§n----");
					sender.sendMessage(" ");
					sender.sendMessage("§6/slb <id> [data] [+] §e- Place the block");
					sender.sendMessage("§6/rlb [radius] §e- Remove the block");
					sender.sendMessage("§6/mlb <x | y | z | rot> <value> §e- Move the block");
					sender.sendMessage("§6/branotec [+] §e- Toggle BranoTec");
				} else {
					sender.sendMessage("§cInsufficient permissions!");
				}
			} else {
				sender.sendMessage("§eThis server is running §6LittleBlocks "+plugin.getDescription().getVersion()+" §eby Blockwright");
			}
			return true;
		}
		return false;
	}
}
