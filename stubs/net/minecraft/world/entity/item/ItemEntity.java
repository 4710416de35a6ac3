// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * No pickup or despawn, unlike Minecraft's.
 */
public class ItemEntity extends Entity {
    public final ItemStack stack;

    public ItemEntity(Level level, ItemStack stack) {
        super(0.25F, 0.25F, level);
        this.stack = stack;
    }
}
