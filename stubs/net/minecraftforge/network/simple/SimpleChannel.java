// Stand-in for Forge's SimpleChannel: encodes a message to bytes, and the client decodes and handles them.
package net.minecraftforge.network.simple;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Unlike Forge, send ignores its target and decodes and handles the message at once on the
 * caller's thread, through one fixed buffer of 1 << 16 = 65536 bytes.
 */
public class SimpleChannel {
    private final Map<Integer, IndexedMessageCodec.MessageHandler<Object>> handlers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(int index, Class<MSG> type,
            BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
        var handler = new IndexedMessageCodec.MessageHandler<>(index, type, encoder, decoder, consumer);
        handlers.put(index, (IndexedMessageCodec.MessageHandler<Object>) handler);
        return handler;
    }

    /** The game has one client, the target's; it reads the message id, then the message. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        var out = handlers.values().stream().filter(h -> h.type() == message.getClass()).findFirst().orElseThrow();
        FriendlyByteBuf buf = new FriendlyByteBuf(ByteBuffer.allocate(1 << 16));
        buf.bytes.putInt(out.index());
        out.encoder().accept(message, buf);
        buf.bytes.flip();
        var in = handlers.get(buf.bytes.getInt());
        NetworkEvent.Context context = new NetworkEvent.Context();
        in.consumer().accept(in.decoder().apply(buf), () -> context);
    }
}
