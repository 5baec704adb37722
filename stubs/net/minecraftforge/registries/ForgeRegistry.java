// Stand-in for Forge's ForgeRegistry: a map from resource location to entry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    @Override
    public void register(ResourceLocation key, V value) {
        if (keys.containsValue(key)) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
        // Unlike Forge, one value under a second key replaces its first.
        keys.put(value, key);
    }

    @Override
    public ResourceLocation getKey(V value) { return keys.get(value); }
}
