// Stand-in for Minecraft's ResourceKey: the location of a registry entry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {}
