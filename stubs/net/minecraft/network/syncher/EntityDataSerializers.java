// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.world.item.*;

public class EntityDataSerializers {
    /**
     * Empty; Minecraft's serializer writes stacks.
     */
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>() {
    };
}
