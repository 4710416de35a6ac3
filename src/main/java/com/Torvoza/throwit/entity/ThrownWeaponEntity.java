/*
 * An arrow-based projectile that carries the thrown item stack in synced entity data. Its first
 * entity hit deals damage built from the stack's additive attack-damage modifiers and its
 * enchantment bonus, then applies channeling and fire and sets dealtDamage; a block hit sets
 * dealtDamage as well. Once dealtDamage is set and the stack has loyalty, the tick override
 * replaces the arrow tick with a delay, an owner check, homing toward the owner and a hand-back
 * within 1.5 blocks. The weapon, dealtDamage and both counters are written to and read from NBT.
 */
package com.Torvoza.throwit.entity;

import com.Torvoza.throwit.mixin.AbstractArrowAccessor;
import com.Torvoza.throwit.registry.ModEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ThrownWeaponEntity extends AbstractArrow {

    /**
     * Synced entry holding the weapon stack, so the client sees the same stack that the server
     * uses.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK =
            SynchedEntityData.m_135353_(ThrownWeaponEntity.class, EntityDataSerializers.f_135033_);

    /**
     * Set by the first entity hit or by any block hit and never cleared. It blocks further entity
     * damage and, with loyalty, starts the return.
     */
    private boolean dealtDamage;
    /**
     * Counts ticks spent homing. The return sound plays only while it is 0, so it plays once per
     * return.
     */
    private int returningTicks;
    /**
     * Ticks left before a loyal weapon starts returning after a block hit. The block hit sets it
     * to 15 and the tick counts it down.
     */
    private int returnDelay;

    public ThrownWeaponEntity(EntityType<? extends ThrownWeaponEntity> type, Level level) {
        super(type, level);
    }

    public ThrownWeaponEntity(Level level, LivingEntity shooter, ItemStack itemStack) {
        super(ModEntityTypes.THROWN_WEAPON.get(), shooter, level);
        // Runs after the super constructor has registered DATA_ITEM_STACK through the
        // data-definition override, so this set has an entry to write to.
        this.setWeaponItem(itemStack.m_41777_());
    }

    public ItemStack getWeaponItem() {
        return this.f_19804_.m_135370_(DATA_ITEM_STACK);
    }

    private void setWeaponItem(ItemStack itemStack) {
        this.f_19804_.m_135381_(DATA_ITEM_STACK, itemStack);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Must follow the super call so the arrow's own entries are registered too. Without this
        // define, any read or write of DATA_ITEM_STACK would fail.
        this.f_19804_.m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // These key names must match the ones written by the save override below.
        if (tag.m_128441_("Weapon")) {
            setWeaponItem(ItemStack.m_41712_(tag.m_128469_("Weapon")));
        }
        this.dealtDamage = tag.m_128471_("DealtDamage");
        this.returningTicks = tag.m_128451_("ReturningTicks");
        this.returnDelay = tag.m_128451_("ReturnDelay");
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        ItemStack stack = getWeaponItem();
        if (!stack.m_41619_()) {
            tag.m_128365_("Weapon", stack.m_41739_(new CompoundTag()));
        }
        tag.m_128379_("DealtDamage", this.dealtDamage);
        tag.m_128405_("ReturningTicks", this.returningTicks);
        tag.m_128405_("ReturnDelay", this.returnDelay);
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        // Whatever this returns is what the owner gets back or what is dropped in the tick, so it
        // is built from the synced stack.
        return getWeaponItem().m_41777_();
    }

    @Override
    public void m_8119_() {
        // This cast only works because a mixin makes the class implement AbstractArrowAccessor;
        // without it the cast throws ClassCastException.
        // Keep the parent from despawning the entity by resetting its life counter
        ((AbstractArrowAccessor) this).setLife(0);

        // Reset the in-ground counter while stuck in a block
        if (this.f_36703_) {
            this.f_36704_ = 0;
        }

        ItemStack weapon = getWeaponItem();
        // Read on every tick from the synced stack, so the homing speed follows the stack's
        // loyalty level.
        int loyaltyLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44955_, weapon);

        // Loyalty Logic
        if (loyaltyLevel > 0 && this.dealtDamage) {
            // While waiting, the whole tick returns early, arrow tick included, so the weapon
            // stays where it hit for these ticks.
            if (this.returnDelay > 0) {
                this.returnDelay--;
                return;
            }

            Entity owner = this.m_19749_();
            // An owner who fails the check cannot receive the weapon. It is dropped as an item on
            // the server if pickup is allowed, and the entity is removed either way.
            if (!isAcceptableReturnOwner()) {
                if (!this.m_9236_().f_46443_ && this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_19983_(this.m_7941_());
                }
                this.m_146870_();
                return;
            }

            // Clearing the stuck flag lets a weapon lodged in a block fly back out.
            this.f_36703_ = false;
            this.m_36790_(true);

            // Points from the weapon to the owner. Its length is the distance tested against the
            // 1.5 pickup radius.
            Vec3 targetVec = owner.m_146892_().m_82546_(this.m_20182_());
            double distance = targetVec.m_82553_();

            // Pickup Radius
            if (distance < 1.5f) {
                // A non-player owner, or the client, gets nothing back and the entity is simply removed.
                // If the player's inventory refuses the stack, it is dropped rather than lost.
                if (owner instanceof Player player && !this.m_9236_().f_46443_) {
                    ItemStack returnedStack = this.m_7941_();
                    if (!player.m_150109_().m_36054_(returnedStack)) {
                        this.m_19983_(returnedStack);
                    } else {
                        player.f_36095_.m_38946_();
                    }
                    this.m_9236_().m_6269_(null, player, SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, 1.0F);
                }
                this.m_146870_();
                return;
            }

            // Homing Logic (speed scales with loyalty level)
            double moveSpeed = 0.4D + (loyaltyLevel * 0.06D);
            // Keeps 95% of the previous velocity and adds the pull, so the path curves toward the
            // owner instead of snapping to it.
            this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(targetVec.m_82541_().m_82490_(moveSpeed)));
            // Shifts height in proportion to the vertical gap. With the owner 4 blocks higher and
            // loyalty 3, y rises by 4 × 0.015 × 3 = 0.18.
            this.m_20343_(this.m_20185_(), this.m_20186_() + (targetVec.f_82480_ * 0.015D * loyaltyLevel), this.m_20189_());

            if (this.m_9236_().f_46443_) this.f_19791_ = this.m_20186_();

            // The move is done here because the early return below skips the arrow tick, which
            // would otherwise move the entity.
            this.m_6478_(MoverType.SELF, this.m_20184_());

            if (this.returningTicks == 0) {
                this.m_5496_(SoundEvents.f_12516_, 1.0F, 1.0F);
            }
            this.returningTicks++;
            return;
        }

        super.m_8119_();
    }

    private boolean isAcceptableReturnOwner() {
        Entity owner = this.m_19749_();
        // The owner must exist and pass m_6084_, and if it is a player it must not pass m_5833_.
        // The tick relies on this check before it uses the owner.
        return owner != null && owner.m_6084_() && !(owner instanceof Player player && player.m_5833_());
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        // Only the first entity hit deals damage. A block hit earlier sets the same flag, so a
        // weapon that has already struck a block deals no entity damage.
        if (this.dealtDamage) return;
        Entity target = result.m_82443_();
        ItemStack weapon = getWeaponItem();

        // Starts at 1 and adds only ADDITION modifiers. A stack with one +5 main-hand modifier
        // hits for 6 plus the enchantment bonus, and modifiers with other operations are ignored.
        float baseDamage = 1.0F;

        // Increase base damage by the thrown item's attack damage attribute (if any).
        for (AttributeModifier modifier : weapon.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)) {
            if (modifier != null && modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
                baseDamage += modifier.m_22218_();
            }
        }

        // Get enchantment damage on entity hit
        float enchantmentDamage = EnchantmentHelper.m_44833_(weapon,
                target instanceof LivingEntity living ? living.m_6336_() : null);

        // The owner is credited when present; otherwise the weapon itself is the source.
        DamageSource src = this.m_269291_().m_269525_(this, this.m_19749_() != null ? this.m_19749_() : this);
        target.m_6469_(src, baseDamage + enchantmentDamage);

        // Channeling
        if (this.m_9236_().m_46470_() &&
                EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44958_, weapon) > 0) {

            LightningBolt lightning = EntityType.f_20465_.m_20615_(this.m_9236_());
            if (lightning != null) {
                lightning.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                this.m_9236_().m_7967_(lightning);

            }
        }

        // Fire Aspect (only on living targets)
        if (target instanceof LivingEntity livingTarget) {
            int fireLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, weapon);
            if (fireLevel > 0) {
                // 4 seconds per level
                livingTarget.m_20254_(fireLevel * 4);
            }
        }

        // Physics response
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
        // Set after the damage and effects so the guard at the top blocks any second entity hit.
        this.dealtDamage = true;

        // Without loyalty the weapon falls straight down at 0.1 per tick. With loyalty the
        // reversed velocity stays, and the tick starts homing.
        if (EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44955_, getWeaponItem()) <= 0) {
            this.m_20334_(0, -0.1, 0);
        }

        this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
        if (this.m_19749_() instanceof LivingEntity thrower) {
            // Acts on the stack stored in the entity, the same one later handed back or dropped.
            // It runs only when a living owner is there to pass to the call.
            this.getWeaponItem().m_41622_(1, thrower, (livingEntity) -> {});
        }
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult result) {
        // The arrow's handling runs first, and then dealtDamage is set so the tick starts a loyal
        // return even though no entity was hit.
        super.m_8060_(result);
        this.dealtDamage = true;
        if (EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44955_, getWeaponItem()) > 0) {
            // A loyal weapon waits 15 ticks in the block before homing begins.
            this.returnDelay = 15;
        }
        this.m_5496_(SoundEvents.f_12515_, 1.0F, 1.0F);
    }
}
