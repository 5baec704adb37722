// Stand-in for Minecraft's LivingEntity: equipment, health, and a hurt that wears armor as vanilla does.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    public static final EquipmentSlot[] ARMOR = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    public float health = 20;

    public LivingEntity(Level level) { super(level); }

    public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.EMPTY); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /**
     * No invulnerability ticks, unlike Minecraft, so quick repeated hits are not ignored.
     */
    public void hurt(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) {
            return;
        }
        for (EquipmentSlot slot : ARMOR) {
            ItemStack piece = m_6844_(slot);
            if (piece.m_41763_()) {
                piece.m_41721_(piece.m_41773_() + Math.max(1, (int) (amount / 4)));
                if (piece.m_41773_() >= piece.m_41776_()) {
                    m_8061_(slot, ItemStack.EMPTY); // it breaks
                }
            }
        }
        // Health drops by the full amount; Minecraft's first reduces the damage by armor and
        // absorption.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, source))) {
            health -= amount;
        }
    }
}
