// Stand-in for Forge's ForgeRegistries; items get attack damage and durability.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();

    static {
        // Only three items preloaded; Forge's registry holds every vanilla item.
        ITEMS.register(new ResourceLocation("iron_sword"), new Item(5, 250));
        ITEMS.register(new ResourceLocation("iron_axe"), new Item(8, 250));
        ITEMS.register(new ResourceLocation("stick"), new Item(0, 0));
    }
}
