/*
 * Replaces a block placement by a player in either BranoTec mode with an invisible armor stand
 * wearing that block, and cancels the real placement.
 */
package branotec;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;

import objects.LittleBlock;
import objects.BranoTec;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlacer implements Listener {

    public LittleBlocks plugin = LittleBlocks.getInstance();

    @EventHandler
    public void placeBlock(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        ArmorStand as = null;
        if(e.getBlock().getType().isBlock()) {
            BranoTec lm = new BranoTec(p);
            LittleBlock lb = new LittleBlock(p);
            // Plain mode gives a full-size stand and plus mode a small one, since small is passed
            // as the negation of plain-mode membership.
            if(lm.isInBranoTec() || lm.isInBranoTecPlus()) {
                e.setCancelled(true);
                as = lb.setBlockForBranoTec(e.getBlock().getLocation(), e.getBlock().getType(), e.getBlock().getData(), !lm.isInBranoTec());
            }
            // A stand whose helmet came out as air would stay as an empty invisible entity, so it
            // is removed at once.
            if(as != null && as.getHelmet().getType() == Material.AIR) {
                as.remove();
            }
        }
    }
}
