// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    public float health = 20;
    public DamageSource lastHurtBy;

    public LivingEntity(Level level) { super(0.6F, 1.8F, level); }
    public MobType m_6336_() { return MobType.UNDEFINED; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Always subtracts and returns true; Minecraft's can refuse damage.
        health -= amount;
        lastHurtBy = source;
        System.out.println(this + " is hurt " + amount + " by " + source.causing());
        return true;
    }
}
