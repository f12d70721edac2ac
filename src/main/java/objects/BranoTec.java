package objects;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;

import org.bukkit.entity.Player;

/**
 * Mode state is membership of the player in the plugin's branoTec or branoTecPlus collections,
 * and instances hold no state of their own.
 */
public class BranoTec {

    private Player p;
    private LittleBlocks plugin = LittleBlocks.getInstance();

    public BranoTec(Player p) {
        this.p = p;
    }

    public boolean isInBranoTec() {
        return plugin.branoTec.contains(p);
    }

    public boolean isInBranoTecPlus() {
        return plugin.branoTecPlus.contains(p);
    }

    public void addToBranoTec() {
        plugin.branoTec.add(p);
    }

    public void addToBranoTecPlus() {
        plugin.branoTecPlus.add(p);
    }

    public void removeFromBranoTec() {
        plugin.branoTec.remove(p);
    }

    public void removeFromBranoTecPlus() {
        plugin.branoTecPlus.remove(p);
    }

}
