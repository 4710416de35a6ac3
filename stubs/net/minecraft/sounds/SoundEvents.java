// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

/**
 * Holds four sounds, unlike Minecraft's full set.
 */
public class SoundEvents {
    public static final SoundEvent f_12019_ = new SoundEvent("entity.item.pickup");
    public static final SoundEvent f_12516_ = new SoundEvent("item.trident.return");
    public static final SoundEvent f_12514_ = new SoundEvent("item.trident.hit");
    public static final SoundEvent f_12515_ = new SoundEvent("item.trident.hit_ground");
}
