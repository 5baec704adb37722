package com.lorvanex.core.network;

import com.lorvanex.core.client.ClientGuide;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * S2C: open the in-game guide screen, optionally jumping to a chapter slug.
 */
public record OpenGuidePacket(String chapter) {

    public static void encode(OpenGuidePacket p, FriendlyByteBuf buf) {
        // encode and decode must use the same limit, or the two sides read the buffer
        // differently. /ct help takes free text, so the limit is the game's own string maximum.
        buf.m_130072_(p.chapter, 32767);
    }

    public static OpenGuidePacket decode(FriendlyByteBuf buf) {
        return new OpenGuidePacket(buf.m_130136_(32767));
    }

    public static void handle(OpenGuidePacket p, Supplier<NetworkEvent.Context> ctx) {
        // The handler runs off the main thread; enqueueWork moves the screen opening onto it.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientGuide.open(p.chapter)));
        ctx.get().setPacketHandled(true);
    }
}
