// Stand-in for Minecraft's AbstractArrow; in the game a mixin adds AbstractArrowAccessor.
package net.minecraft.world.entity.projectile;

import com.Torvoza.throwit.mixin.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Entity implements AbstractArrowAccessor {
    protected boolean f_36703_;
    protected int f_36704_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private int life;
    private boolean noPhysics;
    private Entity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type.width, type.height, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        this.owner = shooter;
        m_20343_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_());
        if (shooter instanceof Player) {
            f_36705_ = Pickup.ALLOWED;
        }
    }

    @Override
    public void setLife(int life) { this.life = life; }
    public void m_36790_(boolean noPhysics) { this.noPhysics = noPhysics; }
    public Entity m_19749_() { return owner; }

    /** Flies true: no random spread. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        m_20256_(new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + roll)),
                Math.cos(yaw) * Math.cos(pitch)).m_82541_().m_82490_(velocity));
    }

    protected abstract ItemStack m_7941_();

    /**
     * Only inGround round-trips; Minecraft also saves life, shake, crit, pickup, damage and more.
     */
    public void m_7378_(CompoundTag tag) { f_36703_ = tag.m_128471_("inGround"); }
    public void m_7380_(CompoundTag tag) { tag.m_128379_("inGround", f_36703_); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) {
            f_36704_++;
            if (++life >= 1200) {
                m_146870_();
            }
            for (Entity entity : m_9236_().entities) {
                if (entity instanceof Player player && f_36705_ == Pickup.ALLOWED && !removed
                        && player.touches(m_20182_(), 1) && player.m_150109_().m_36054_(m_7941_())) {
                    m_146870_();
                }
            }
            return;
        }
        Vec3 from = m_20182_();
        for (Entity entity : m_9236_().entities) {
            if (!noPhysics && entity instanceof LivingEntity && entity != owner && entity.m_6084_()
                    && entity.touches(from.m_82549_(m_20184_()), width / 2)) {
                m_5790_(new EntityHitResult(entity));
                break;
            }
        }
        Vec3 to = from.m_82549_(m_20184_());
        if (!noPhysics && to.f_82480_ <= 0) {
            m_8060_(new BlockHitResult(to));
            return;
        }
        m_20343_(to.f_82479_, to.f_82480_, to.f_82481_);
        m_20256_(m_20184_().m_82490_(0.99).m_82549_(new Vec3(0, -0.05, 0)));
    }

    protected abstract void m_5790_(EntityHitResult result);

    protected void m_8060_(BlockHitResult result) {
        m_20343_(result.location().f_82479_, 0, result.location().f_82481_);
        m_20256_(new Vec3(0, 0, 0));
        f_36703_ = true;
    }

    public enum Pickup {
        DISALLOWED, ALLOWED
    }
}
