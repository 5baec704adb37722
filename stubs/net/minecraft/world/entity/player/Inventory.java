// Stand-in for Minecraft's Inventory: 36 slots; the main hand is slot 0.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    /** Puts the stack in the first empty slot; false when there is none. */
    public boolean m_36054_(ItemStack stack) {
        int i = Arrays.asList(items).indexOf(ItemStack.EMPTY);
        if (i >= 0) {
            items[i] = stack;
        }
        return i >= 0;
    }
}
