package com.lorvanex.core.armor;

import com.lorvanex.core.CtConfig;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Per-source armor durability. Vanilla wears all armor on the same hit; this lets a percentage of that
 * wear through. Damage numbers are untouched — armor points and enchantments still protect fully.
 *
 * <p>How it works: snapshot the armor before the hit lands; right after, compare. Only items whose
 * damage value actually moved get touched, and sources allowed full wear are left to vanilla entirely.
 *
 * <p>LorvaNexClash hooks are reflective, so missing it at runtime is harmless.
 */
public class ArmorDurabilityRules {

    private static final EquipmentSlot[] ARMOR = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    /**
     * Weak keys stop an entity that unloads between the two events from being held. onTick also
     * empties this every server tick.
     */
    private final WeakHashMap<LivingEntity, Snapshot> pending = new WeakHashMap<>();

    /**
     * keep is the share from wearShare, from 0 to 1. A damage entry of -1 marks a slot that
     * afterArmor skips.
     */
    private record Snapshot(ItemStack[] stacks, int[] damage, double keep) {}

    /**
     * LOWEST priority takes the snapshot after other listeners had their chance to cancel the hit.
     * A cancelled hit records nothing, since it never reaches afterArmor.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void beforeArmor(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().f_46443_ || event.isCanceled()) {
            return;
        }
        double share = wearShare(victim, event.getSource());
        // This is the full-wear case. Dropping any stale snapshot makes afterArmor leave this hit
        // entirely to vanilla.
        if (share >= 1.0D) {
            pending.remove(victim);
            return;
        }
        ItemStack[] stacks = new ItemStack[ARMOR.length];
        int[] dmg = new int[ARMOR.length];
        for (int i = 0; i < ARMOR.length; i++) {
            ItemStack s = victim.m_6844_(ARMOR[i]);
            stacks[i] = s.m_41777_();
            dmg[i] = s.m_41763_() ? s.m_41773_() : -1;
        }
        pending.put(victim, new Snapshot(stacks, dmg, share));
    }

    /**
     * HIGHEST priority compares as soon as vanilla has applied armor wear, before other damage
     * listeners touch the slots.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void afterArmor(LivingDamageEvent event) {
        LivingEntity victim = event.getEntity();
        // remove, not get: each snapshot answers one hit only.
        Snapshot snap = pending.remove(victim);
        if (snap == null) {
            return;
        }
        for (int i = 0; i < ARMOR.length; i++) {
            if (snap.damage[i] < 0) {
                continue;
            }
            ItemStack before = snap.stacks[i];
            ItemStack now = victim.m_6844_(ARMOR[i]);
            boolean broke = now.m_41619_();
            // A slot counted as broke has no stack to compare, so the snapshot alone decides for
            // it.
            if (!broke && !ItemStack.m_41656_(now, before)) {
                continue; // a different item was put in the slot in between
            }
            // Example: damage 10 before and 14 after gives lost = 4. With keep 0.25 that makes a
            // wear of 1.0 and a target of 11.
            int lost = broke ? before.m_41776_() - snap.damage[i] : now.m_41773_() - snap.damage[i];
            if (lost <= 0) {
                continue;
            }
            // Example: lost 3 at keep 0.25 gives 0.75. wear starts at 0 and becomes 1 with
            // probability 0.75, so it averages 0.75.
            double keptWear = lost * snap.keep;
            int wear = (int) Math.floor(keptWear);
            // round the fractional part randomly so the average wear matches the share
            if (ThreadLocalRandom.current().nextDouble() < keptWear - wear) {
                wear++;
            }
            int target = snap.damage[i] + wear;
            if (target >= before.m_41776_()) {
                continue; // the kept wear would break it anyway; leave vanilla's result
            }
            // A broken piece is rebuilt from the snapshot stack and put back into its slot with
            // only the kept wear.
            if (broke) {
                ItemStack restored = before.m_41777_();
                restored.m_41721_(target);
                victim.m_8061_(ARMOR[i], restored);
            } else {
                now.m_41721_(target);
            }
        }
    }

    /** Drop snapshots at tick end so nothing can leak if a damage event is cancelled downstream. */
    @SubscribeEvent
    public void onTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            pending.clear();
        }
    }

    /** Strictest rule wins: the lowest share of all matching rules applies. */
    private static double wearShare(LivingEntity victim, DamageSource source) {
        double share = 1.0D;
        if (victim instanceof Player p && inClashOrDuel(p.m_20148_())) {
            share = Math.min(share, CtConfig.CLASH_ARMOR_WEAR.get());
        }
        // The source's two entities and the source class are all checked, so an NPC hit counts
        // whichever of them shows it.
        if (isCustomNpc(source.m_7639_()) || isCustomNpc(source.m_7640_()) || isNpcSource(source)) {
            share = Math.min(share, CtConfig.CNPC_ARMOR_WEAR.get());
        }
        if (isMmnmAbility(source)) {
            share = Math.min(share, CtConfig.MMNM_ABILITY_ARMOR_WEAR.get());
        }
        return share;
    }

    private static boolean isCustomNpc(Entity e) {
        // Walking the superclass chain also matches subclasses of NPC classes. A null entity
        // matches nothing.
        for (Class<?> c = e == null ? null : e.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().startsWith("noppes.npcs.")) {
                return true;
            }
        }
        return false;
    }

    private static boolean isNpcSource(DamageSource source) {
        // The walk stops at DamageSource itself, which is outside both packages tested.
        for (Class<?> c = source.getClass(); c != null && c != DamageSource.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("noppes.npcs.")) {
                return true;
            }
        }
        return false;
    }

    private static boolean isMmnmAbility(DamageSource source) {
        for (Class<?> c = source.getClass(); c != null && c != DamageSource.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("xyz.pixelatedw.mineminenomi.")) {
                return true;
            }
        }
        // Also match damage types in the mineminenomi namespace, for abilities that use
        // vanilla's source classes.
        return source.m_269150_().m_203543_()
                .map(k -> k.m_135782_().m_135827_().equals("mineminenomi"))
                .orElse(false);
    }

    // --- Soft dependency on crafttaleclash -------------------------------------------------
    private static boolean clashLookupDone;
    /**
     * These reflective handles are cached. A null manager means its lookup failed, and that part
     * of the check is then always false.
     */
    private static Object clashManager;
    private static Object hungerGames;
    private static Method isParticipating;
    private static Method hgActive;
    private static Method hgParticipant;

    private static boolean inClashOrDuel(UUID uid) {
        // The lookup runs once; a failed lookup is never retried.
        if (!clashLookupDone) {
            clashLookupDone = true;
            try {
                Class<?> cm = Class.forName("com.crafttaleclash.ClashManager");
                // Each manager comes from its static get(). A failure disables only that manager,
                // and the other one is still tried.
                clashManager = cm.getMethod("get").invoke(null);
                isParticipating = cm.getMethod("isParticipating", UUID.class);
            } catch (Throwable ignored) {
                clashManager = null;
            }
            try {
                Class<?> hg = Class.forName("com.crafttaleclash.HungerGamesManager");
                hungerGames = hg.getMethod("get").invoke(null);
                hgActive = hg.getMethod("isActive");
                hgParticipant = hg.getMethod("isParticipant", UUID.class);
            } catch (Throwable ignored) {
                hungerGames = null;
            }
        }
        try {
            if (clashManager != null && (boolean) isParticipating.invoke(clashManager, uid)) {
                return true;
            }
            // A Hunger Games participant counts only while a game is active.
            if (hungerGames != null && (boolean) hgActive.invoke(hungerGames)
                    && (boolean) hgParticipant.invoke(hungerGames, uid)) {
                return true;
            }
        } catch (Throwable ignored) {
            // treat as "not in one" rather than kill the combat event
        }
        return false;
    }
}
