/*
 * Holds the server-side setting that decides which items can be thrown. A static block defines one
 * list option, throwableItems, with DEFAULT_THROWABLES as its default, and builds it into SPEC,
 * which ThrowMod registers as a SERVER config. isThrowable looks up an item's registry id and
 * checks it against the list as currently loaded, so editing the list changes which items fly
 * without any code change.
 */
package com.Torvoza.throwit.config;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

public class ThrowConfig {
    /**
     * Contains only the options defined on the builder before build() is called, which is why the
     * static block defines THROWABLE_ITEMS first.
     */
    public static final ForgeConfigSpec SPEC;
    /**
     * Each get() returns the list as currently loaded. Its entries are plain strings that
     * isThrowable compares against registry ids.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> THROWABLE_ITEMS;

    /**
     * Ids in namespace:path form. An entry from a mod that is not installed has no registered item
     * behind it, so isThrowable can never match it and it has no effect. List.of gives an
     * immutable list with no null elements. Because this field is declared above the static block,
     * it is initialised before the block hands out the supplier that returns it.
     */
    private static final List<String> DEFAULT_THROWABLES = List.of(
            // Vanilla Swords
            "minecraft:wooden_sword", "minecraft:stone_sword", "minecraft:iron_sword",
            "minecraft:golden_sword", "minecraft:diamond_sword", "minecraft:netherite_sword",

            // Vanilla Axes
            "minecraft:wooden_axe", "minecraft:stone_axe", "minecraft:iron_axe",
            "minecraft:golden_axe", "minecraft:diamond_axe", "minecraft:netherite_axe",

            // Vanilla Shovels
            "minecraft:wooden_shovel", "minecraft:stone_shovel", "minecraft:iron_shovel",
            "minecraft:golden_shovel", "minecraft:diamond_shovel", "minecraft:netherite_shovel",

            // Vanilla Pickaxes
            "minecraft:wooden_pickaxe", "minecraft:stone_pickaxe", "minecraft:iron_pickaxe",
            "minecraft:golden_pickaxe", "minecraft:diamond_pickaxe", "minecraft:netherite_pickaxe",

            // Vanilla Hoes
            "minecraft:wooden_hoe", "minecraft:stone_hoe", "minecraft:iron_hoe",
            "minecraft:golden_hoe", "minecraft:diamond_hoe", "minecraft:netherite_hoe",

            // Ice and Fire Mod
            "iceandfire:dragonbone_pickaxe",
            "iceandfire:dragonbone_axe",
            "iceandfire:dragonbone_shovel",
            "iceandfire:dragonbone_hoe",
            "iceandfire:dragonbone_sword",
            "iceandfire:copper_shovel",
            "iceandfire:copper_pickaxe",
            "iceandfire:copper_axe",
            "iceandfire:copper_hoe",
            "iceandfire:copper_sword",
            "iceandfire:dragonsteel_fire_sword",
            "iceandfire:dragonsteel_fire_pickaxe",
            "iceandfire:dragonsteel_fire_axe",
            "iceandfire:dragonsteel_fire_shovel",
            "iceandfire:dragonsteel_fire_hoe",
            "iceandfire:dragonsteel_lightning_sword",
            "iceandfire:dragonsteel_lightning_pickaxe",
            "iceandfire:dragonsteel_lightning_axe",
            "iceandfire:dragonsteel_lightning_shovel",
            "iceandfire:dragonsteel_lightning_hoe",
            "iceandfire:dragonsteel_ice_sword",
            "iceandfire:dragonsteel_ice_pickaxe",
            "iceandfire:dragonsteel_ice_axe",
            "iceandfire:dragonsteel_ice_shovel",
            "iceandfire:dragonsteel_ice_hoe",
            "iceandfire:silver_sword",
            "iceandfire:silver_pickaxe",
            "iceandfire:silver_axe",
            "iceandfire:silver_shovel",
            "iceandfire:silver_hoe",
            "iceandfire:dragonbone_sword_fire",
            "iceandfire:dragonbone_sword_ice",
            "iceandfire:dragonbone_sword_lightning",
            "iceandfire:dread_sword",
            "iceandfire:dread_knight_sword",
            "iceandfire:hippogryph_sword",
            "iceandfire:amphithere_macuahuitl",

            // Twilight Forest Mod
            "twilightforest:ironwood_pickaxe",
            "twilightforest:ironwood_axe",
            "twilightforest:ironwood_shovel",
            "twilightforest:ironwood_hoe",
            "twilightforest:steeleaf_pickaxe",
            "twilightforest:steeleaf_axe",
            "twilightforest:steeleaf_shovel",
            "twilightforest:steeleaf_hoe",
            "twilightforest:fiery_pickaxe",
            "twilightforest:mazebreaker_pickaxe",
            "twilightforest:ironwood_sword",
            "twilightforest:steeleaf_sword",
            "twilightforest:fiery_sword",
            "twilightforest:minotaur_axe_gold",
            "twilightforest:minotaur_axe",
            "twilightforest:ice_sword",
            "twilightforest:glass_sword",
            "twilightforest:knightmetal_sword",
            "twilightforest:knightmetal_axe",
            "twilightforest:knightmetal_pickaxe",

            // Farmers Delight Mod
            "farmersdelight:flint_knife",
            "farmersdelight:iron_knife",
            "farmersdelight:golden_knife",
            "farmersdelight:diamond_knife",
            "farmersdelight:netherite_knife",

            // Cataclysm Mod
            "cataclysm:black_steel_shovel",
            "cataclysm:black_steel_pickaxe",
            "cataclysm:black_steel_axe",
            "cataclysm:black_steel_hoe",
            "cataclysm:black_steel_sword",

            // Born in Chaos V1 Mod
            "born_in_chaos_v1:soul_cutlass",
            "born_in_chaos_v1:trident_hayfork",
            "born_in_chaos_v1:great_reaper_axe",
            "born_in_chaos_v1:sharpened_dark_metal_sword",
            "born_in_chaos_v1:intoxicating_dagger",
            "born_in_chaos_v1:nightmare_scythe",
            "born_in_chaos_v1:spiritual_sword",
            "born_in_chaos_v1:wood_splitter_axe",
            "born_in_chaos_v1:spider_bite_sword",

            // Additional Additions Mod
            "additionaladditions:gilded_netherite_sword",
            "additionaladditions:rose_gold_sword",
            "additionaladditions:gilded_netherite_shovel",
            "additionaladditions:gilded_netherite_hoe",
            "additionaladditions:gilded_netherite_axe",
            "additionaladditions:gilded_netherite_pickaxe",
            "additionaladditions:rose_gold_axe",
            "additionaladditions:rose_gold_pickaxe",
            "additionaladditions:rose_gold_shovel",
            "additionaladditions:rose_gold_hoe",

            // Aquamirae Mod
            "ob_aquamirae:poisoned_blade",
            "ob_aquamirae:terrible_sword",
            "ob_aquamirae:fin_cutter",
            "ob_aquamirae:remnants_saber",

            // Wither Storm Mod
            "witherstormmod:command_block_sword",
            "witherstormmod:wooden_command_block_sword",
            "witherstormmod:stone_command_block_sword",
            "witherstormmod:iron_command_block_sword",
            "witherstormmod:gold_command_block_sword",
            "witherstormmod:command_block_pickaxe",
            "witherstormmod:command_block_axe",
            "witherstormmod:command_block_shovel",
            "witherstormmod:command_block_hoe",
            "witherstormmod:wooden_command_block_pickaxe",
            "witherstormmod:wooden_command_block_axe",
            "witherstormmod:wooden_command_block_shovel",
            "witherstormmod:wooden_command_block_hoe",
            "witherstormmod:stone_command_block_pickaxe",
            "witherstormmod:stone_command_block_axe",
            "witherstormmod:stone_command_block_shovel",
            "witherstormmod:stone_command_block_hoe",
            "witherstormmod:iron_command_block_pickaxe",
            "witherstormmod:iron_command_block_axe",
            "witherstormmod:iron_command_block_shovel",
            "witherstormmod:iron_command_block_hoe",
            "witherstormmod:gold_command_block_pickaxe",
            "witherstormmod:gold_command_block_axe",
            "witherstormmod:gold_command_block_shovel",
            "witherstormmod:gold_command_block_hoe"
    );

    static {
        // A single builder holds the whole spec, and every define call must come before build().
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // defineListAllowEmpty lets a server clear the list, which turns throwing off for every
        // item. The validator obj -> true accepts any entry, so a misspelt id is kept and simply
        // never matches.
        THROWABLE_ITEMS = builder
                .comment("List of item IDs that can be thrown (modid:itemid). You can include items from mods that are not installed - they will be safely ignored.")
                .defineListAllowEmpty("throwableItems",
                        () -> DEFAULT_THROWABLES,
                        obj -> true);
        SPEC = builder.build();
    }

    /**
     * Returns true only when the item has a registry key whose string form appears in the list
     * exactly. The iron sword's key string "minecraft:iron_sword" matches its default entry, but
     * "iron_sword" without a namespace, or a different letter case, would not.
     */
    public static boolean isThrowable(Item item) {
        // An item with no registry key gives null here, and the next line treats that as not
        // throwable.
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(item);
        // The null check runs first so toString is never called on a missing key. contains
        // compares with String.equals over the whole list, and because the list is read on every
        // call, a reloaded config takes effect on the next right-click.
        return itemId != null && THROWABLE_ITEMS.get().contains(itemId.toString());
    }
}
