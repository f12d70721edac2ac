// Stand-in for the Bukkit API, not the real one: a player; it holds a permission only as an operator,
// and the messages it gets are printed.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {

    private final String name;
    private final PrintStream out;
    private boolean op;

    public Player(String name, Location location, PrintStream out) {
        super(location);
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        out.println(message);
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }
}
