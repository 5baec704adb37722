// Stand-in for Minecraft's NBT Tag: any value a CompoundTag holds.
package net.minecraft.nbt;

public interface Tag {}
