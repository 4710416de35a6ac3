// Stand-in for Minecraft's Level: a flat world, its floor at y = 0.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class Level {
    public boolean f_46443_;
    public boolean thundering;
    public final List<Entity> entities = new ArrayList<>();

    /**
     * Adds even a duplicate; Minecraft's server level refuses an entity whose UUID is already
     * taken.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("added " + entity);
        return true;
    }

    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound.name() + " at " + entity);
    }

    public boolean m_46470_() { return thundering; }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.removed) {
                entity.m_8119_();
            }
        }
        entities.removeIf(entity -> entity.removed);
    }
}
