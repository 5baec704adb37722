// Stand-in for Minecraft's Screen: size, font, buttons, and the default mouse and key handling.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {}

    /** Lays the screen out for a window of this GUI size. */
    public void init(Font font, int width, int height) {
        f_96547_ = font;
        f_96543_ = width;
        f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends GuiEventListener> T m_142416_(T widget) {
        // Throws ClassCastException for any widget but a Button, unlike Minecraft's Screen, which
        // takes any widget.
        buttons.add((Button) widget);
        return widget;
    }

    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }

    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        buttons.forEach(b -> b.render(g, f_96547_));
    }

    public boolean m_6375_(double x, double y, int button) {
        return List.copyOf(buttons).stream().anyMatch(b -> b.click(x, y));
    }

    public boolean m_6050_(double x, double y, double delta) { return false; }

    public boolean m_7933_(int key, int scan, int mods) {
        // Escape closes here without asking shouldCloseOnEsc, as Minecraft's Screen does.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
        }
        return key == GLFW.GLFW_KEY_ESCAPE;
    }

    public boolean m_7043_() { return true; }
}
