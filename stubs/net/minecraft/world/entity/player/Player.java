// Stand-in for Minecraft's Player: inventory, drops and chat.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    protected Player(Level level) { super(level); }

    public Inventory m_150109_() { return inventory; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        // Main hand is always slot 0, not Minecraft's selected hotbar slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.items[0] : super.m_21120_(hand);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean randomly) { return new ItemEntity(m_9236_(), stack); }

    public abstract void m_213846_(Component message);
}
