// Stand-in for the Bukkit API, not the real one: the blocks a player's line of sight passes through.
package org.bukkit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockIterator implements Iterator<Block> {

    private final Iterator<Block> blocks;

    /**
     * Every block from the one at the player's eyes out to maxDistance blocks, in order. Yaw 0 faces
     * +z and yaw 90 faces -x; pitch 90 looks straight down.
     */
    public BlockIterator(Player player, int maxDistance) {
        Location eye = player.getEyeLocation();
        double yaw = Math.toRadians(eye.getYaw());
        double pitch = Math.toRadians(eye.getPitch());
        double[] position = {eye.getX(), eye.getY(), eye.getZ()};
        double[] direction = {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
        int[] cell = new int[3];
        double[] next = new double[3];
        double[] delta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(position[i]);
            delta[i] = Math.abs(1 / direction[i]);
            double toEdge = direction[i] > 0 ? cell[i] + 1 - position[i] : position[i] - cell[i];
            next[i] = direction[i] == 0 ? Double.POSITIVE_INFINITY : toEdge * delta[i];
        }
        List<Block> passed = new ArrayList<>();
        for (double travelled = 0; travelled <= maxDistance; ) {
            passed.add(eye.getWorld().getBlockAt(cell[0], cell[1], cell[2]));
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            travelled = next[axis];
            cell[axis] += direction[axis] > 0 ? 1 : -1;
            next[axis] += delta[axis];
        }
        blocks = passed.iterator();
    }

    public boolean hasNext() {
        return blocks.hasNext();
    }

    public Block next() {
        return blocks.next();
    }
}
