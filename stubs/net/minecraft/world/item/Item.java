// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item {
    public final double attackDamage;
    public final int maxDamage;

    /**
     * Minecraft's Item takes Properties instead.
     */
    public Item(double attackDamage, int maxDamage) {
        this.attackDamage = attackDamage;
        this.maxDamage = maxDamage;
    }
}
