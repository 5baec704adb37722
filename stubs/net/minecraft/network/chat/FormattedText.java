// Stand-in for Minecraft's FormattedText: text that a Font can wrap.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
