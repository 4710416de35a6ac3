// Stand-in for the game and Forge's loader: loads throwit, then plays one throw.
package standin;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.Torvoza.throwit.*;
import com.Torvoza.throwit.entity.*;
import com.Torvoza.throwit.registry.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;

public class Host {
    /** Loads the mod as Forge does, with new buses. */
    public static EntityRenderersEvent.RegisterRenderers load(Dist dist, Path world) throws IOException {
        FMLEnvironment.dist = dist;
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.modEventBus = modBus;
        MinecraftForge.EVENT_BUS = new IEventBus();
        ModLoadingContext.configs.clear();
        new ThrowMod();
        // Posts one RegisterEvent for all registries, where Forge posts one per registry.
        modBus.post(new RegisterEvent());
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        if (dist == Dist.CLIENT) {
            modBus.post(renderers);
        }
        // Server configs load here during mod loading, where Forge loads them only when a server
        // starts.
        for (var config : ModLoadingContext.configs) {
            config.spec().load(world.resolve("serverconfig/" + ThrowMod.class.getAnnotation(Mod.class).value() + "-server.toml"));
        }
        return renderers;
    }

    /** A player right-clicks at a target with the item the args describe. */
    public static Level click(String... args) {
        Level level = new Level();
        Player player = new Player(level);
        LivingEntity target = new LivingEntity(level);
        target.m_20343_(0, 0, 5);
        level.m_7967_(player);
        level.m_7967_(target);
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[0])));
        for (String arg : List.of(args).subList(1, args.length)) {
            String[] pair = arg.split("=");
            if (arg.equals("thunder")) {
                level.thundering = true;
            } else if (pair[0].equals("pitch")) {
                player.xRot = Float.parseFloat(pair[1]);
            } else {
                stack.enchant(new Enchantment(new ResourceLocation(pair[0]).toString()), Integer.parseInt(pair[1]));
            }
        }
        player.m_150109_().items.set(0, stack);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player));
        return level;
    }

    public static void main(String[] args) throws IOException {
        EntityRenderersEvent.RegisterRenderers renderers = load(Dist.CLIENT, Path.of("run/world"));
        Level level = click(args);
        int tick = 0;
        if (level.entities.size() > 2) {
            ThrownWeaponEntity weapon = (ThrownWeaponEntity) level.entities.get(2);
            ((EntityRenderer) renderers.renderers.get(ModEntityTypes.THROWN_WEAPON.get())
                    .create(new EntityRendererProvider.Context(new ItemRenderer()))).m_7392_(weapon, 0, 1, new PoseStack(), null, 0);
            for (; tick < 100 && !weapon.removed; tick++) {
                level.tick();
            }
            CompoundTag tag = new CompoundTag();
            weapon.m_7380_(tag);
            System.out.println(weapon.removed ? "weapon gone" : "weapon tag " + tag);
        }
        System.out.println("after " + tick + " ticks: main hand " + ((Player) level.entities.get(0)).m_150109_().items.get(0)
                + ", target health " + ((LivingEntity) level.entities.get(1)).health + ", fire " + level.entities.get(1).fireTicks
                + " ticks\nentities " + level.entities);
    }
}
