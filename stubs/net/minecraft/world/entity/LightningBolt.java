// Stand-in for Minecraft's LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class LightningBolt extends Entity {
    /**
     * Inert, unlike Minecraft's bolt.
     */
    public LightningBolt(EntityType<LightningBolt> type, Level level) { super(type.width, type.height, level); }
}
