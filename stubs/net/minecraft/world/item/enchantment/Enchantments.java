// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44955_ = new Enchantment("minecraft:loyalty");
    public static final Enchantment f_44958_ = new Enchantment("minecraft:channeling");
    public static final Enchantment f_44981_ = new Enchantment("minecraft:fire_aspect");
    public static final Enchantment SHARPNESS = new Enchantment("minecraft:sharpness");
}
