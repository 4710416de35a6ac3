// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    public final InventoryMenu f_36095_ = new InventoryMenu();
    private final Inventory inventory = new Inventory();
    public boolean spectator;

    public Player(Level level) { super(level); }
    public Inventory m_150109_() { return inventory; }

    /**
     * A plain flag; Minecraft reads the game mode.
     */
    @Override
    public boolean m_5833_() { return spectator; }
}
