// Stand-in for the Bukkit API, not the real one: a block of the world, its material and data value.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private final Material type;
    private final byte data;

    public Block(World world, int x, int y, int z, Material type, byte data) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.data = data;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Material getType() {
        return type;
    }

    public byte getData() {
        return data;
    }

    /** A new location at the block's corner on every call. */
    public Location getLocation() {
        return new Location(world, x, y, z, 0, 0);
    }
}
