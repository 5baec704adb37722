// Stand-in for Minecraft's Button: a labelled box that runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    public boolean f_93623_ = true;
    private final Component label;
    private final OnPress onPress;
    private int x, y, w, h;

    private Button(Component label, OnPress onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component label, OnPress onPress) { return new Builder(new Button(label, onPress)); }

    /** Presses the button when it is active and under the point. */
    public boolean click(double mx, double my) {
        // Minecraft's Button also needs it visible and a valid mouse button, and plays a click
        // sound; this check ignores all three.
        boolean hit = f_93623_ && mx >= x && mx < x + w && my >= y && my < y + h;
        if (hit) {
            onPress.m_93750_(this);
        }
        return hit;
    }

    public void render(GuiGraphics g, Font font) {
        String text = label.getString();
        g.m_280056_(font, f_93623_ ? "[" + text + "]" : "(" + text + ")", x, y, 0xFFFFFFFF, true);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public record Builder(Button button) {
        public Builder m_252987_(int x, int y, int w, int h) {
            button.x = x;
            button.y = y;
            button.w = w;
            button.h = h;
            return this;
        }

        public Button m_253136_() { return button; }
    }
}
