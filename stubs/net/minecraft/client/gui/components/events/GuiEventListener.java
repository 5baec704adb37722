// Stand-in for Minecraft's GuiEventListener: what a screen can add as a widget.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {}
