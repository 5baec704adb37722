// Stand-in for Minecraft's ResourceLocation: namespace:path, ordered by path then namespace.
package net.minecraft.resources;

import java.util.Comparator;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public int compareTo(ResourceLocation o) {
        return Comparator.comparing(ResourceLocation::m_135815_)
                .thenComparing(ResourceLocation::m_135827_).compare(this, o);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
