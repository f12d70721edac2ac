// Stand-in for the Bukkit API, not the real one: the one entity type the plugin spawns.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND
}
