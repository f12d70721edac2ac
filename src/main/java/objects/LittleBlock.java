/*
 * Spawns and tracks invisible, gravity-free armor stands that wear a block as their helmet, one
 * list per player. Each stand is appended to that player's list in the plugin's lastBlock map, so
 * getLastBlock and teleport act on the newest stand. remove takes a stand out of the world and out
 * of every player's list. getBlock finds the block a player is looking at. removeBlocksWithRadius
 * clears nearby block-wearing stands whoever placed them.
 */
package objects;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.BlockIterator;

public class LittleBlock {

    private Player p;
    private LittleBlocks plugin = LittleBlocks.getInstance();

    public LittleBlock(Player p) {
        this.p = p;
    }

    public Block getBlock() {
        // Walks up to 50 blocks along the line of sight and returns the first non-air block, or
        // the last block reached if all are air.
        BlockIterator bi = new BlockIterator(p, 50);
        Block lastBlock = bi.next();
        while (bi.hasNext()) {
            lastBlock = bi.next();
            if (lastBlock.getType() != Material.AIR) {
                break;
            }
        }
        return lastBlock;
    }

    public ArmorStand setBlock(Location loc, Material material, int data, boolean small) {
        // add and subtract change loc itself; for a block at y=64 a small stand lands at y=64.3
        // and a normal one at y=63.6, both centred on x and z.
        ArmorStand as = (ArmorStand) loc.getWorld().spawnEntity(
                small ? loc.add(0.5, 0.3, 0.5) : loc.subtract(0, 0.4, 0).add(0.5, 0, 0.5), EntityType.ARMOR_STAND);
        if (small) as.setSmall(true);
        as.setVisible(false);
        as.setGravity(false);
        // data becomes the item's damage value, which picks the block variant.
        as.setHelmet(new ItemStack(material, 1, (short) data));
        addToList(as);
        return as;
    }

    public ArmorStand setBlockForBranoTec(Location loc, Material material, int data, boolean small) {
        // One block lower than setBlock: for a block at y=64 a small stand lands at y=63.3 and a
        // normal one at y=62.6.
        ArmorStand as = (ArmorStand) loc.getWorld().spawnEntity(
                small ? loc.add(0.5, 0.3, 0.5).subtract(0, 1, 0) : loc.subtract(0, 1.4, 0).add(0.5, 0, 0.5), EntityType.ARMOR_STAND);
        if (small) as.setSmall(true);
        as.setVisible(false);
        as.setGravity(false);
        as.setHelmet(new ItemStack(material, 1, (short) data));
        addToList(as);
        return as;
    }

    /**
     * Counts only stands actually removed: all stands seen less those skipped.
     */
    public int removeBlocksWithRadius(double radius) {
        int stands = 0;
        int skipped = 0;
        for(Entity ent : p.getWorld().getEntities()) {
            if(ent instanceof ArmorStand) {
                // A stand is removed only if it wears a real non-air block and stands within
                // radius of this player.
                if(((ArmorStand)ent).getHelmet().getType().isBlock() && ((ArmorStand)ent).getHelmet().getType() != Material.AIR && ent.getLocation().distance(p.getLocation()) <= radius) {
                    remove((ArmorStand)ent);
                } else skipped++;
                stands++;
            }
        }
        return stands - skipped;
    }

    public boolean hasLastBlock() {
        // True only when the player has a list and it holds at least one stand.
        if (plugin.lastBlock.containsKey(p) && plugin.lastBlock.get(p) != null && plugin.lastBlock.get(p).size() != 0) {
            return true;
        }
        return false;
    }

    public ArmorStand getLastBlock() {
        // Callers must check hasLastBlock first, because a missing or empty list makes this throw.
        return getList().get(getList().size() - 1);
    }

    public ArrayList<ArmorStand> getList() {
        return plugin.lastBlock.get(p);
    }

    private void addToList(ArmorStand as) {
        // Reuses the player's list when one exists, otherwise starts a new one, so stands stay in
        // spawn order.
        if (hasLastBlock()) {
            ArrayList<ArmorStand> asList = plugin.lastBlock.get(p);
            asList.add(as);
            plugin.lastBlock.put(p, asList);
        } else {
            ArrayList<ArmorStand> asList = new ArrayList<ArmorStand>();
            asList.add(as);
            plugin.lastBlock.put(p, asList);
        }
    }

    public void remove(ArmorStand as) {
        as.remove();
        // The stand leaves every player's list, since a radius also takes other players' stands.
        for (ArrayList<ArmorStand> asList : plugin.lastBlock.values()) {
            if (asList != null) asList.remove(as);
        }
        plugin.lastBlock.put(p, plugin.lastBlock.get(p));
    }

    /**
     * args[0] names x, y, z or rot and args[1] the amount, so "y 0.5" raises the newest stand half
     * a block and "rot 90" adds 90 degrees of yaw. An unknown axis does nothing, and a non-numeric
     * amount throws NumberFormatException.
     */
    public void teleport(String[] args) {
        ArmorStand as = getLastBlock();
        if (args[0].equalsIgnoreCase("x")) {
            as.teleport(as.getLocation().add(Double.parseDouble(args[1]), 0, 0));
        } else if (args[0].equalsIgnoreCase("y")) {
            as.teleport(as.getLocation().add(0, Double.parseDouble(args[1]), 0));
        } else if (args[0].equalsIgnoreCase("z")) {
            as.teleport(as.getLocation().add(0, 0, Double.parseDouble(args[1])));
        } else if (args[0].equalsIgnoreCase("rot")) {
            Location loc = as.getLocation();
            loc.setYaw((float) (loc.getYaw() + Double.parseDouble(args[1])));
            as.teleport(loc);
        }
    }

}
