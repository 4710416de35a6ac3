// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

/**
 * Prints sorted key=value pairs, not Minecraft's key:value text.
 */
public class CompoundTag extends TreeMap<String, Object> {
    public boolean m_128441_(String key) { return containsKey(key); }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(get(key)); }
    public int m_128451_(String key) { return get(key) instanceof Integer value ? value : 0; }
    public void m_128365_(String key, CompoundTag tag) { put(key, tag); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    public void m_128405_(String key, int value) { put(key, value); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }
}
