// Stand-in for Minecraft's FriendlyByteBuf: writes and reads length-prefixed UTF-8 strings.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteBuffer in;

    /** A buffer to write to. */
    public FriendlyByteBuf() {
        in = null;
    }

    /** A buffer that reads these bytes. */
    public FriendlyByteBuf(byte[] bytes) {
        in = ByteBuffer.wrap(bytes);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    public FriendlyByteBuf writeInt(int value) {
        out.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
        return this;
    }

    public int readInt() {
        return in.getInt();
    }

    public FriendlyByteBuf m_130072_(String s, int max) {
        checkLength(s.length(), max);
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        out.writeBytes(bytes);
        return this;
    }

    public String m_130136_(int max) {
        byte[] bytes = new byte[readInt()];
        in.get(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        checkLength(s.length(), max);
        return s;
    }

    private static void checkLength(int length, int max) {
        if (length > max) {
            throw new IllegalArgumentException("String too long (" + length + " characters, max " + max + ")");
        }
    }
}
