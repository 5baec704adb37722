// Stand-in for Minecraft's ItemStack: item, count and damage.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public final Item item;
    public final int count;
    private int damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0; }

    public int m_41773_() { return damage; }

    public void m_41721_(int damage) { this.damage = damage; }

    /**
     * On EMPTY this throws, its item being null; Minecraft's returns 0.
     */
    public int m_41776_() { return item.properties.durability; }

    public boolean m_41619_() { return item == null || count <= 0; }

    /** Same item, whatever the count and damage. */
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.item == b.item; }
}
