// Stand-in for the Bukkit API, not the real one: an armor stand and what it wears on its head.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {

    private ItemStack helmet = new ItemStack(Material.AIR, 0, (short) 0);
    private boolean small;
    private boolean visible = true;
    private boolean gravity = true;

    public ArmorStand(Location location) {
        super(location);
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public boolean isSmall() {
        return small;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }
}
