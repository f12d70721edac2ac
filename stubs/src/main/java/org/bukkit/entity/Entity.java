// Stand-in for the Bukkit API, not the real one: something that stands in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    private Location location;

    public Entity(Location location) {
        this.location = location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A copy: changing it moves nothing until it is handed to teleport. */
    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    /** Takes the entity out of its world. */
    public void remove() {
        getWorld().remove(this);
    }
}
