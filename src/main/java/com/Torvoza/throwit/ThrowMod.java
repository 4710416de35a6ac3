/*
 * Wires a throwing feature into Forge. The constructor registers the entity type and the server
 * config on the mod bus, adds a renderer listener on the client only, and hooks item right-clicks
 * on the game bus. On a right-click whose item id is listed in ThrowConfig, a ThrownWeaponEntity
 * carrying the held stack is launched from the player and spawned, and the held stack is then
 * reduced by one.
 */
package com.Torvoza.throwit;

import com.Torvoza.throwit.config.ThrowConfig;
import com.Torvoza.throwit.entity.ThrownWeaponEntity;
import com.Torvoza.throwit.entity.client.ThrownWeaponRenderer;
import com.Torvoza.throwit.registry.ModEntityTypes;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ThrowMod.MOD_ID)
public class ThrowMod {
    public static final String MOD_ID = "throwit";

    public ThrowMod() {
        // This mod bus receives the entity registry and the renderer listener, while the
        // right-click listener goes on MinecraftForge.EVENT_BUS because it handles a game event.
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register our entity type
        ModEntityTypes.ENTITIES.register(eventBus);

        // Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ThrowConfig.SPEC);

        // Register renderers on client only
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                eventBus.addListener(this::onRegisterRenderers));

        // Throw configured items on right-click
        MinecraftForge.EVENT_BUS.addListener(this::onRightClickItem);
    }

    /**
     * Server side only. The item leaves the hand, so a return or a pickup gives it back.
     */
    private void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        Level level = event.getLevel();
        // The side test comes first so that only one side spawns the entity, and ThrowConfig is
        // consulted only after it passes.
        if (!level.f_46443_ && ThrowConfig.isThrowable(stack.m_41720_())) {
            Player player = event.getEntity();
            ThrownWeaponEntity thrown = new ThrownWeaponEntity(level, player, stack);
            thrown.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
            level.m_7967_(thrown);
            stack.m_41774_(1);
        }
    }

    /**
     * Reached only on the client, because the constructor adds it through DistExecutor for
     * Dist.CLIENT. ThrownWeaponRenderer::new is handed over as the factory for the entity type.
     */
    private void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        System.out.println("THROWIT: Registering renderer for thrown weapon");
        event.registerEntityRenderer(
                ModEntityTypes.THROWN_WEAPON.get(),
                ThrownWeaponRenderer::new
        );
    }
}
