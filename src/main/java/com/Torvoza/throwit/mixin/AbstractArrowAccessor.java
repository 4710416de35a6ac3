/*
 * Mixin accessor that lets code set an AbstractArrow's life field by casting an arrow to this
 * interface.
 */
package com.Torvoza.throwit.mixin;

import net.minecraft.world.entity.projectile.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractArrow.class)
public interface AbstractArrowAccessor {
    @Accessor("life")
    void setLife(int life);
}
