// Stand-in for Minecraft's ResourceLocation: namespace:path, ordered by path then namespace.
package net.minecraft.resources;

import java.util.Comparator;

/**
 * Accepts any strings; Minecraft's throws on invalid characters.
 */
public record ResourceLocation(String m_135827_, String m_135815_) implements Comparable<ResourceLocation> {
    @Override
    public int compareTo(ResourceLocation o) {
        return Comparator.comparing(ResourceLocation::m_135815_).thenComparing(ResourceLocation::m_135827_)
                .compare(this, o);
    }

    @Override
    public String toString() { return m_135827_ + ":" + m_135815_; }
}
