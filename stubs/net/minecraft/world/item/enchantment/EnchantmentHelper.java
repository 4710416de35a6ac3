// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class EnchantmentHelper {
    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        return stack.getTag().m_128451_(enchantment.id());
    }

    /** Sharpness: 1, and 0.5 more a level past the first. */
    public static float m_44833_(ItemStack stack, MobType mobType) {
        int level = getTagEnchantmentLevel(Enchantments.SHARPNESS, stack);
        return level > 0 ? 1 + (level - 1) * 0.5F : 0;
    }
}
