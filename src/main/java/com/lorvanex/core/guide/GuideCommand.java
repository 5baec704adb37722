/*
 * Registers the /ct command tree. Bare /ct and /ct help open the guide with no chapter, /ct help
 * <chapter> passes free text to the guide, and /ct book gives the sender another guide book. Every
 * opening path goes through open, which normalizes the chapter and sends it to the player through
 * CtNetwork.
 */
package com.lorvanex.core.guide;

import com.lorvanex.core.CtCore;
import com.lorvanex.core.network.CtNetwork;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class GuideCommand {
    private GuideCommand() {}

    public static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.m_82127_("ct")
                        .executes(c -> open(c.getSource(), ""))
                        .then(Commands.m_82127_("help")
                                .executes(c -> open(c.getSource(), ""))
                                .then(Commands.m_82129_("chapter", StringArgumentType.greedyString())
                                        .suggests((c, b) -> {
                                            // Slugs are prefix-matched against the lowercased
                                            // input, so typing Ha suggests haki and empty input
                                            // suggests all 17 slugs. Other text is still accepted.
                                            for (String s : GuideChapters.SLUGS) {
                                                if (s.startsWith(b.getRemainingLowerCase())) b.suggest(s);
                                            }
                                            return b.buildFuture();
                                        })
                                        .executes(c -> open(c.getSource(), StringArgumentType.getString(c, "chapter")))))
                        .then(Commands.m_82127_("book")
                                .executes(c -> {
                                    ServerPlayer p = c.getSource().m_81375_();
                                    ItemStack book = new ItemStack(CtCore.GUIDE_BOOK.get());
                                    // These are the same give-or-fall-back steps as the first-join
                                    // handler, but with no marker, so the command can be repeated.
                                    if (!p.m_150109_().m_36054_(book)) p.m_36176_(book, false);
                                    c.getSource().m_288197_(() -> Component.m_237113_("Here's a LorvaNex Guide. Right-click it to read."), false);
                                    return 1;
                                })));
    }

    private static int open(CommandSourceStack src, String chapter) throws CommandSyntaxException {
        // Trimming and lowercasing turn "  Haki " into "haki" before it reaches the client. The
        // empty string from the bare forms passes through unchanged.
        CtNetwork.openGuide(src.m_81375_(), chapter.trim().toLowerCase());
        return 1;
    }
}
