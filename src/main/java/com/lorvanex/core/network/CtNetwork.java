package com.lorvanex.core.network;

import com.lorvanex.core.CtCore;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** Registers the CtCore network channel. Bump {@link #VERSION} when packet formats change. */
public final class CtNetwork {
    private CtNetwork() {}

    /**
     * Both acceptance checks require an exact match, so client and server must carry the same
     * VERSION to connect.
     */
    private static final String VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(CtCore.MOD_ID, "main"),
            () -> VERSION, VERSION::equals, VERSION::equals);

    /** Registers the packets on the channel. */
    public static void register() {
        // Message ids must be unique and registered identically on both sides; OpenGuidePacket is
        // id 0.
        CHANNEL.registerMessage(0, OpenGuidePacket.class, OpenGuidePacket::encode, OpenGuidePacket::decode, OpenGuidePacket::handle);
    }

    /** Convenience: tell {@code player} to open the guide at {@code chapter}. */
    public static void openGuide(ServerPlayer player, String chapter) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new OpenGuidePacket(chapter));
    }
}
