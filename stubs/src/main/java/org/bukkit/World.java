// Stand-in for the Bukkit API, not the real one: one flat world, grass below y 64 and air above
// until a block is set, with the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        Block block = blocks.get(Arrays.asList(x, y, z));
        return block != null ? block : new Block(this, x, y, z, y < 64 ? Material.GRASS : Material.AIR, (byte) 0);
    }

    public void setBlock(Block block) {
        blocks.put(Arrays.asList(block.getX(), block.getY(), block.getZ()), block);
    }

    /** Spawns an armor stand, the one entity type there is, at a copy of the location. */
    public Entity spawnEntity(Location location, EntityType type) {
        ArmorStand stand = new ArmorStand(location);
        entities.add(stand);
        return stand;
    }

    /** A copy, so that entities may be removed while it is walked. */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public void remove(Entity entity) {
        entities.remove(entity);
    }
}
