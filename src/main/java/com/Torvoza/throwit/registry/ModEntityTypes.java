/*
 * Registers the thrown weapon entity type through a deferred register keyed by the mod ID.
 * ENTITIES must be attached to the mod event bus for THROWN_WEAPON to resolve.
 */
package com.Torvoza.throwit.registry;

import com.Torvoza.throwit.ThrowMod;
import com.Torvoza.throwit.entity.ThrownWeaponEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ThrowMod.MOD_ID);

    /**
     * The supplier runs only when the registry fires, so the type is built late. The string passed
     * to m_20712_ matches the "thrown_weapon" registry name.
     */
    public static final RegistryObject<EntityType<ThrownWeaponEntity>> THROWN_WEAPON =
            ENTITIES.register("thrown_weapon", () -> EntityType.Builder.<ThrownWeaponEntity>m_20704_(
                            ThrownWeaponEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(4)
                    .m_20717_(20)
                    .m_20712_("thrown_weapon"));
}
