/*
 * Handles the branotec command by toggling the sending player's membership in plain or plus mode
 * through BranoTec. With no argument it toggles plain mode, and with "+" it toggles plus mode.
 * Switching one mode on drops the other. Any other arguments print the usage line, and senders
 * that are not players are refused.
 */
package branotec;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;

import objects.BranoTec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class ToggleBranoTec implements CommandExecutor {

    public LittleBlocks plugin = LittleBlocks.getInstance();

    // This is executed when /branotec is typed. "sender" is the player.
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("branotec")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;
                BranoTec lm = new BranoTec(p);
                // Exactly zero arguments or the single argument "+" is accepted; everything else
                // falls through to a usage message.
                if (args.length > 1) {
                    sender.sendMessage("§cUsage: /branotec [+]");
                } else if (args.length == 0) {
                    if (sender.hasPermission("littleblocks.branotec.normal")) {
                        if(lm.isInBranoTec()) {
                            lm.removeFromBranoTec();
                            // Messages come from the plugin config, with every & turned into § so
                            // the configured colour codes display.
                            p.sendMessage(plugin.getConfig().getString("messages.branotec.disable").replaceAll("&", "§"));
                        } else {
                            lm.addToBranoTec();
                            p.sendMessage(plugin.getConfig().getString("messages.branotec.enable").replaceAll("&", "§"));
                            // Enabling plain mode clears plus mode so the player never stays in
                            // both.
                            if(lm.isInBranoTecPlus()) {
                                lm.removeFromBranoTecPlus();
                            }
                        }
                    } else {
                        sender.sendMessage("§cInsufficient permissions!");
                    }
                } else if (args.length == 1 && args[0].equals("+")) {
                    if (sender.hasPermission("littleblocks.branotec.plus")) {
                        if(lm.isInBranoTecPlus()) {
                            lm.removeFromBranoTecPlus();
                            // Plus-mode messages are read from the messages.littlemodeplus keys,
                            // not from messages.branotec.
                            p.sendMessage(plugin.getConfig().getString("messages.littlemodeplus.disable").replaceAll("&", "§"));
                        } else {
                            lm.addToBranoTecPlus();
                            p.sendMessage(plugin.getConfig().getString("messages.littlemodeplus.enable").replaceAll("&", "§"));
                            if(lm.isInBranoTec()) {
                                lm.removeFromBranoTec();
                            }
                        }
                    } else {
                        sender.sendMessage("§cInsufficient permissions!");
                    }
                } else {
                    sender.sendMessage("§cUsage: /branotec [+]");
                }
            } else
                sender.sendMessage("§cYou must be a player!");
            // Returning true for every branotec invocation, including errors, stops Bukkit from
            // also printing the command's default usage.
            return true;
        }
        return false;
    }
}
