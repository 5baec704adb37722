/*
 * Defines the guide book item and the login handler that hands it out. Using the item opens the
 * client guide with an empty chapter, but only when the level's f_46443_ flag is set. The tooltip
 * adds two fixed lines, and the glint is always on. On login, Events gives each player one book,
 * and a boolean marker in the player's persistent data records that it was given.
 */
package com.lorvanex.core.guide;

import com.lorvanex.core.CtConfig;
import com.lorvanex.core.CtCore;
import com.lorvanex.core.client.ClientGuide;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;

/**
 * The guide book: right-click to open the in-game guide. Stacks to one and is
 * given once per player on first join (configurable).
 */
public class GuideBookItem extends Item {

    public GuideBookItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (level.f_46443_) {
            // The nested lambda delays loading ClientGuide until DistExecutor has confirmed the
            // client dist. The empty chapter matches what bare /ct sends.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientGuide.open(""));
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237113_("Everything about the server, in one place.").m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237113_("Right-click to read, or type /ct help").m_130940_(ChatFormatting.DARK_GRAY));
    }

    /** Always shows the enchantment glint. */
    @Override
    public boolean m_5812_(ItemStack stack) { return true; }

    /** Hands the book to a player the first time they log in, if config-enabled. */
    public static class Events {
        /**
         * Changing this key would make players already marked under the old key eligible for
         * another book.
         */
        private static final String TAG = "ctcore_got_guide";

        @SubscribeEvent
        public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
            Player p = event.getEntity();
            if (p.m_9236_().f_46443_) return;
            // This is checked before the marker is written, so players who join while the option
            // is off still get a book on a later login once it is turned on.
            if (!CtConfig.GIVE_BOOK_ON_FIRST_JOIN.get()) return;
            CompoundTag persist = p.getPersistentData().m_128469_("PlayerPersisted");
            if (persist.m_128471_(TAG)) return;
            // The marker is set before the book is created. The compound is then put back under
            // the same key so the change stays in the persistent data.
            persist.m_128379_(TAG, true);
            p.getPersistentData().m_128365_("PlayerPersisted", persist);

            ItemStack book = new ItemStack(CtCore.GUIDE_BOOK.get());
            if (!p.m_150109_().m_36054_(book)) {
                p.m_36176_(book, false);
            }
            p.m_213846_(Component.m_237113_(
                    "Welcome! You've been given the LorvaNex Guide. Right-click it, or type /ct help, any time.")
                    .m_130940_(ChatFormatting.GOLD));
        }
    }
}
