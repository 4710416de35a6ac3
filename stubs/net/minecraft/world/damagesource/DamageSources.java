// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
    /**
     * No damage type, unlike Minecraft's.
     */
    public DamageSource m_269525_(Entity direct, Entity causing) {
        return new DamageSource(direct, causing);
    }
}
