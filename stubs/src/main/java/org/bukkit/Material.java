// Stand-in for the Bukkit API, not the real one: the materials in use, by their legacy ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOL(35), GOLD_BLOCK(41), DIAMOND(264);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /** The material with that id, or null for an id it does not know. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }

    /** Ids below 256 are blocks, the others items. */
    public boolean isBlock() {
        return id < 256;
    }
}
