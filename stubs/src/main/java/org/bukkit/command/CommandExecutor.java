// Stand-in for the Bukkit API, not the real one: what runs a command; false asks for its usage line.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
