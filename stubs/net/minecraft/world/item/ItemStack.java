// Stand-in for Minecraft's ItemStack; its tag holds damage and enchantment levels.
package net.minecraft.world.item;

import java.util.function.*;
import com.google.common.collect.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.registries.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0, new CompoundTag());

    private final Item item;
    private int count;
    private final CompoundTag tag;

    public ItemStack(Item item) { this(item, 1, new CompoundTag()); }

    private ItemStack(Item item, int count, CompoundTag tag) {
        this.item = item;
        this.count = count;
        this.tag = tag;
    }

    public static ItemStack m_41712_(CompoundTag saved) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation((String) saved.get("id"))),
                saved.m_128451_("Count"), saved.m_128469_("tag").copy());
    }

    public CompoundTag m_41739_(CompoundTag saved) {
        saved.put("id", ForgeRegistries.ITEMS.getKey(item).toString());
        saved.m_128405_("Count", count);
        // Always writes tag; Minecraft omits an absent one and saves Count as a byte.
        saved.m_128365_("tag", tag.copy());
        return saved;
    }

    /**
     * Gives null for the empty stack, where Minecraft gives air.
     */
    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public ItemStack m_41777_() { return new ItemStack(item, count, tag.copy()); }
    public void m_41774_(int amount) { count -= amount; }
    public CompoundTag getTag() { return tag; }
    public int getDamageValue() { return tag.m_128451_("Damage"); }

    public void enchant(Enchantment enchantment, int level) { tag.m_128405_(enchantment.id(), level); }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> modifiers = ArrayListMultimap.create();
        if (slot == EquipmentSlot.MAINHAND && item.attackDamage != 0) {
            modifiers.put(Attributes.f_22281_, new AttributeModifier(item.attackDamage, AttributeModifier.Operation.ADDITION));
        }
        return modifiers;
    }

    /**
     * No Unbreaking or creative check; Minecraft also runs onBreak before shrinking and resets
     * Damage to 0.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBreak) {
        if (item.maxDamage > 0) {
            tag.m_128405_("Damage", getDamageValue() + amount);
            if (getDamageValue() >= item.maxDamage) {
                m_41774_(1);
                onBreak.accept(entity);
            }
        }
    }

    @Override
    public String toString() { return count + " " + ForgeRegistries.ITEMS.getKey(item) + " " + tag; }
}
