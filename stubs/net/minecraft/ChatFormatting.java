// Stand-in for Minecraft's ChatFormatting: the text formats the mod names.
package net.minecraft;

public enum ChatFormatting { GRAY, DARK_GRAY, GOLD, BOLD, UNDERLINE }
