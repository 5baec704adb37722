// Stand-in for Minecraft's FriendlyByteBuf: length-prefixed UTF-8 strings in a byte buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    public final ByteBuffer bytes;

    public FriendlyByteBuf(ByteBuffer bytes) { this.bytes = bytes; }

    public FriendlyByteBuf m_130072_(String s, int max) {
        checkLength(s, max);
        byte[] utf = s.getBytes(StandardCharsets.UTF_8);
        // Prefixes a four-byte int, not Minecraft's VarInt, so the bytes differ from the game's.
        bytes.putInt(utf.length).put(utf);
        return this;
    }

    public String m_130136_(int max) {
        byte[] utf = new byte[bytes.getInt()];
        bytes.get(utf);
        return checkLength(new String(utf, StandardCharsets.UTF_8), max);
    }

    private static String checkLength(String s, int max) {
        if (s.length() > max) {
            throw new IllegalArgumentException("String too long (" + s.length() + " characters, max " + max + ")");
        }
        return s;
    }
}
