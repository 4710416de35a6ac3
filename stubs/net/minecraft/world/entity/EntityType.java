// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ =
            Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20712_("lightning_bolt");

    private final BiFunction<EntityType<T>, Level, T> factory;
    public float width;
    public float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory) {
        this.factory = factory;
    }

    public T m_20615_(Level level) { return factory.apply(this, level); }

    public static class Builder<T extends Entity> {
        private final EntityType<T> type;

        private Builder(BiFunction<EntityType<T>, Level, T> factory) {
            this.type = new EntityType<>(factory);
        }

        public static <T extends Entity> Builder<T> m_20704_(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            type.width = width;
            type.height = height;
            return this;
        }

        /**
         * This and m_20717_ drop their value, as m_20704_ drops the category; Minecraft's builder
         * keeps all three.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return type; }
    }
}
