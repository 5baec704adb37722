// Stand-in for Minecraft's CreativeModeTab: only named as a tab key's type here.
package net.minecraft.world.item;

public class CreativeModeTab {}
