// Stand-in for Minecraft's MutableComponent: a literal text; the console shows no styles.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record MutableComponent(String getString) implements Component {
    public MutableComponent m_130940_(ChatFormatting format) { return this; }

    public MutableComponent m_130944_(ChatFormatting... formats) { return this; }

    public MutableComponent m_130948_(Style style) { return this; }
}
