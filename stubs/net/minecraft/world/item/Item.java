// Stand-in for Minecraft's Item: stack size, rarity, durability, and use, tooltip and glint hooks.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    @Override
    public Item asItem() { return this; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always passes, as this stub has no food; Minecraft's starts eating an edible item.
        return new InteractionResultHolder<>("PASS", player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {}

    /** No stack is enchanted here, so only an override shows a glint. */
    public boolean m_5812_(ItemStack stack) { return false; }

    public static class Properties {
        public int maxStackSize = 64;
        public Rarity rarity = Rarity.COMMON;
        public int durability;

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties durability(int durability) {
            this.durability = durability;
            return m_41487_(1);
        }
    }
}
