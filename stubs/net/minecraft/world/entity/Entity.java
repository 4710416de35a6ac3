// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public final float width;
    public final float height;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = position;
    public float yRot;
    public float xRot;
    public float f_19859_;
    public float f_19860_;
    public double f_19791_;
    public int fireTicks;
    public boolean removed;

    protected Entity(float width, float height, Level level) {
        this.width = width;
        this.height = height;
        this.level = level;
        this.m_8097_();
    }

    protected void m_8097_() {
    }

    public Level m_9236_() { return level; }

    /**
     * Empty here, so fireTicks never counts down; Minecraft's tick runs baseTick, which burns fire
     * off.
     */
    public void m_8119_() {
    }

    public void m_146870_() { removed = true; }
    public boolean m_6084_() { return !removed; }
    public boolean m_5833_() { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(); }

    /**
     * Overwrites fireTicks; Minecraft only raises the count and lets fire protection cut it for
     * living targets.
     */
    public void m_20254_(int seconds) {
        fireTicks = seconds * 20;
        System.out.println(this + " is set on fire for " + seconds + " s");
    }

    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public void m_20343_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_6027_(double x, double y, double z) { m_20343_(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    /**
     * Moves with no collision, unlike Minecraft's move.
     */
    public void m_6478_(MoverType type, Vec3 movement) { position = position.m_82549_(movement); }
    public Vec3 m_146892_() { return position.m_82549_(new Vec3(0, height * 0.85, 0)); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6269_(null, this, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /**
     * Spawns even an empty stack; Minecraft returns null for one, and on the client.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, stack);
        item.m_20343_(m_20185_(), m_20186_(), m_20189_());
        level.m_7967_(item);
        return item;
    }

    /** Whether the point is in this entity's box grown by margin. */
    public boolean touches(Vec3 point, double margin) {
        Vec3 offset = point.m_82546_(position);
        return Math.abs(offset.f_82479_) <= width / 2 + margin && Math.abs(offset.f_82481_) <= width / 2 + margin
                && offset.f_82480_ >= -margin && offset.f_82480_ <= height + margin;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + " at " + position; }
}
