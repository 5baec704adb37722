// Stand-in for Forge's SimpleChannel: encodes a message to bytes, and the client decodes and handles them.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Integer, IndexedMessageCodec.MessageHandler<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> byType = new HashMap<>();

    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(int index, Class<MSG> type,
            BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
        var handler = new IndexedMessageCodec.MessageHandler<>(index, type, encoder, decoder, consumer);
        byIndex.put(index, handler);
        byType.put(type, handler);
        return handler;
    }

    /** The game has one client: the target's. */
    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        var out = (IndexedMessageCodec.MessageHandler<MSG>) byType.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf().writeInt(out.index());
        out.encoder().accept(message, buf);
        receive(new FriendlyByteBuf(buf.toByteArray()));
    }

    private <MSG> void receive(FriendlyByteBuf buf) {
        @SuppressWarnings("unchecked")
        var in = (IndexedMessageCodec.MessageHandler<MSG>) byIndex.get(buf.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context();
        in.consumer().accept(in.decoder().apply(buf), () -> context);
    }
}
