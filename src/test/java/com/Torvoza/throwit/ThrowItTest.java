/*
 * Exercises the item-throwing mod through whole scenarios: each test loads it via Host with a dist
 * and the temporary world folder, right-clicks with an item id and option strings, ticks the
 * returned Level and inspects its entities. Helpers read entities by list position, with the
 * player at 0, the living target at 1, the thrown weapon at 2 and any bolt at 3.
 */
package com.Torvoza.throwit;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.Torvoza.throwit.config.ThrowConfig;
import com.Torvoza.throwit.entity.ThrownWeaponEntity;
import com.Torvoza.throwit.entity.client.ThrownWeaponRenderer;
import com.Torvoza.throwit.registry.ModEntityTypes;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

class ThrowItTest {
    @TempDir
    Path world;

    /**
     * Reloads first so that a config file rewritten since the last load applies; tests that reuse
     * the current load call Host.click directly.
     */
    private Level click(String... args) throws IOException {
        Host.load(Dist.CLIENT, world);
        return Host.click(args);
    }

    private static Level tick(Level level, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            level.tick();
        }
        return level;
    }

    private static Player player(Level level) {
        return (Player) level.entities.get(0);
    }

    /**
     * Slot 0 as count, id and tag; after a throw it starts with "0 ".
     */
    private static String hand(Level level) {
        return player(level).m_150109_().items.get(0).toString();
    }

    private static ThrownWeaponEntity weapon(Level level) {
        return (ThrownWeaponEntity) level.entities.get(2);
    }

    private static CompoundTag save(ThrownWeaponEntity weapon) {
        CompoundTag tag = new CompoundTag();
        weapon.m_7380_(tag);
        return tag;
    }

    @Test
    void loadingRegistersTheEntityTheConfigAndTheClientRenderer() throws IOException {
        var renderers = Host.load(Dist.CLIENT, world).renderers;
        assertEquals("throwit:thrown_weapon", ForgeRegistries.ENTITY_TYPES.getKey(ModEntityTypes.THROWN_WEAPON.get()).toString());
        assertEquals(List.of(new ModConfig(ModConfig.Type.SERVER, ThrowConfig.SPEC)), ModLoadingContext.configs);
        assertInstanceOf(ThrownWeaponRenderer.class,
                renderers.get(ModEntityTypes.THROWN_WEAPON.get()).create(new EntityRendererProvider.Context(null)));

        // A dedicated server load yields no renderers.
        var server = Host.load(Dist.DEDICATED_SERVER, world);
        FMLJavaModLoadingContext.get().getModEventBus().post(server);
        assertTrue(server.renderers.isEmpty());
    }

    @Test
    void rightClickThrowsWhatTheServerConfigListsAlongTheLookOutOfTheHand() throws IOException {
        Level level = click("minecraft:iron_sword");
        assertEquals("1 minecraft:iron_sword {}", weapon(level).getWeaponItem().toString());
        // Yaw 0 and pitch 0 look along +z, so the whole 2.5 speed goes into z motion.
        assertEquals(2.5, weapon(level).m_20184_().f_82481_, 1e-9);
        assertTrue(hand(level).startsWith("0 "));
        level = Host.click("minecraft:stick");
        assertEquals(2, level.entities.size());
        assertEquals("1 minecraft:stick {}", hand(level));

        Path file = world.resolve("serverconfig/throwit-server.toml");
        Files.writeString(file, "throwableItems = [\"minecraft:stick\"]");
        // Listing only the stick stops the sword being thrown and lets the stick through.
        assertEquals(2, click("minecraft:iron_sword").entities.size());
        assertEquals(3, Host.click("minecraft:stick").entities.size());

        Files.writeString(file, "throwableItems = []");
        assertEquals(2, click("minecraft:stick").entities.size());
    }

    @Test
    void aHitDealsTheItemsDamageAndEnchantmentsAndWearsIt() throws IOException {
        Level level = tick(click("minecraft:iron_sword", "sharpness=1", "fire_aspect=2", "channeling=1", "thunder"), 2);
        LivingEntity target = (LivingEntity) level.entities.get(1);
        target.m_20343_(0, 0, 2.5);
        tick(level, 9);
        // A loss of 7, of which 1 is the bonus that sharpness level 1 gets from
        // EnchantmentHelper.m_44833_.
        assertEquals(20 - (1 + 5 + 1), target.health);
        assertSame(player(level), target.lastHurtBy.causing());
        // Fire aspect 2 is expected to give 8 seconds, which Entity.m_20254_ stores as 160 ticks.
        assertEquals(8 * 20, target.fireTicks);
        assertEquals("LightningBolt at (0.00, 0.00, 5.00)", level.entities.get(3).toString());
        assertEquals(1, weapon(level).getWeaponItem().getDamageValue());

        // Without the thunder option, channeling adds no bolt.
        assertEquals(3, tick(Host.click("minecraft:iron_sword", "channeling=1"), 2).entities.size());
    }

    @Test
    void loyaltyBringsTheWeaponBackOrDropsIt() throws IOException {
        Level level = tick(click("minecraft:iron_sword", "loyalty=3"), 20);
        assertEquals(2, level.entities.size());
        assertEquals("1 minecraft:iron_sword {Damage=1, minecraft:loyalty=3}", hand(level));

        level = Host.click("minecraft:iron_sword", "loyalty=3");
        // Every slot holds a one-count stack, so Inventory.m_36054_ finds no room and the
        // returning weapon is dropped as an ItemEntity.
        Collections.fill(player(level).m_150109_().items, new ItemStack(new Item(0, 0)));
        assertEquals("ItemEntity at (0.00, 1.44, 0.72)", tick(level, 20).entities.get(2).toString());

        // At pitch 60 the weapon lies on the floor after 16 ticks and has risen one tick later.
        level = tick(Host.click("minecraft:iron_sword", "loyalty=3", "pitch=60"), 16);
        assertEquals("ThrownWeaponEntity at (0.00, 0.00, 1.25)", weapon(level).toString());
        assertEquals("ThrownWeaponEntity at (0.00, 0.52, 0.88)", tick(level, 1).entities.get(2).toString());

        // A dead thrower and a living spectator both make the returning weapon drop as an item.
        for (boolean dead : new boolean[] {true, false}) {
            level = Host.click("minecraft:iron_sword", "loyalty=3");
            player(level).health = dead ? 0 : 20;
            player(level).spectator = !dead;
            assertEquals("ItemEntity at (0.00, 1.43, 2.48)", tick(level, 3).entities.get(2).toString());
        }
    }

    @Test
    void withoutLoyaltyTheWeaponStaysInTheFloorUntilAPlayerTakesIt() throws IOException {
        // 1300 ticks is past the 1200 after which AbstractArrow.m_8119_ discards a grounded arrow,
        // so the weapon must outlast that limit.
        Level level = tick(click("minecraft:iron_sword", "pitch=30"), 1300);
        assertEquals("ThrownWeaponEntity at (0.00, 0.00, 4.31)", weapon(level).toString());

        // At z 4 the player's box reaches 0.3 each side plus the margin of 1, so it touches the
        // weapon 0.31 away, and the next tick picks the weapon up into the empty slot 0.
        player(level).m_20343_(0, 0, 4);
        assertEquals(2, tick(level, 1).entities.size());
        assertEquals("1 minecraft:iron_sword {}", hand(level));
    }

    @Test
    void aSavedWeaponLoadsBackIntoTheRegisteredType() throws IOException {
        Level returning = tick(click("minecraft:iron_sword", "loyalty=3"), 3);
        Level waiting = tick(Host.click("minecraft:iron_sword", "loyalty=3", "pitch=60"), 5);
        for (Level level : List.of(returning, waiting)) {
            ThrownWeaponEntity loaded = ModEntityTypes.THROWN_WEAPON.get().m_20615_(level);
            // A fresh entity of the registered type loads the tag and must save it back unchanged.
            loaded.m_7378_(save(weapon(level)));
            assertEquals(save(weapon(level)), save(loaded));
        }
        assertEquals("{DealtDamage=true, ReturnDelay=0, ReturningTicks=1, Weapon={Count=1, id=minecraft:iron_sword, "
                + "tag={Damage=1, minecraft:loyalty=3}}, inGround=false}", save(weapon(returning)).toString());
        assertFalse(save(ModEntityTypes.THROWN_WEAPON.get().m_20615_(waiting)).m_128441_("Weapon"));
    }

    @Test
    void theRendererDrawsTheItemTurnedByTheInterpolatedRotation() throws IOException {
        ItemRenderer items = new ItemRenderer();
        EntityRenderer renderer = Host.load(Dist.CLIENT, world)
                .renderers.get(ModEntityTypes.THROWN_WEAPON.get()).create(new EntityRendererProvider.Context(items));
        Level level = Host.click("minecraft:iron_sword");
        ThrownWeaponEntity weapon = weapon(level);
        // At partial tick 0.25, a previous yaw of 10 and a yaw of 30 blend to 15, and a pitch
        // going from -20 to 40 blends to -5.
        weapon.f_19859_ = 10;
        weapon.yRot = 30;
        weapon.f_19860_ = -20;
        weapon.xRot = 40;
        PoseStack pose = new PoseStack();
        renderer.m_7392_(weapon, 0, 0.25F, pose, null, 0);
        // A weapon-less entity made from the type draws nothing, so only one draw of three
        // recorded values is expected.
        renderer.m_7392_(ModEntityTypes.THROWN_WEAPON.get().m_20615_(level), 0, 0.25F, pose, null, 0);

        assertEquals(List.of(weapon.getWeaponItem(), ItemDisplayContext.FIXED), items.drawn.subList(0, 2));
        // The blended yaw and pitch, each less 90 degrees, are applied about Y and then about Z.
        Matrix4f turned = new Matrix4f().rotateY((float) Math.toRadians(15 - 90)).rotateZ((float) Math.toRadians(-5 - 90));
        assertTrue(turned.equals((Matrix4f) items.drawn.get(2), 1e-5F));
        assertEquals(3, items.drawn.size());
        // Every pose pushed during rendering is popped again, leaving the identity matrix.
        assertEquals(new Matrix4f(), pose.last());
    }
}
