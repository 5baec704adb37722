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
    private final int x, y, w, h;

    private Button(Builder b) {
        label = b.label;
        onPress = b.onPress;
        x = b.x;
        y = b.y;
        w = b.w;
        h = b.h;
    }

    public static Builder m_253074_(Component label, OnPress onPress) {
        return new Builder(label, onPress);
    }

    /** Presses an active button under the point. */
    public boolean click(double mx, double my) {
        if (f_93623_ && mx >= x && mx < x + w && my >= y && my < y + h) {
            onPress.m_93750_(this);
            return true;
        }
        return false;
    }

    public void render(GuiGraphics g, Font font) {
        String text = label.getString();
        g.m_280056_(font, f_93623_ ? "[" + text + "]" : "(" + text + ")", x, y, 0xFFFFFFFF, true);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Component label;
        private final OnPress onPress;
        private int x, y, w, h;

        Builder(Component label, OnPress onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
