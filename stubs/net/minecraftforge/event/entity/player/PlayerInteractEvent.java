// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerInteractEvent extends Event {
    private final Player player;

    private PlayerInteractEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }
    public Level getLevel() { return player.m_9236_(); }
    /**
     * Always reads inventory slot 0, not the used hand as Forge does.
     */
    public ItemStack getItemStack() { return player.m_150109_().items.get(0); }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player) { super(player); }
    }
}
