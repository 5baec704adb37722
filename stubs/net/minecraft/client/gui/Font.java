// Stand-in for Minecraft's Font: every character is 6 px wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public int m_92895_(String text) { return text.length() * 6; }

    public String m_92834_(String text, int width) { return text.substring(0, Math.min(text.length(), width / 6)); }

    /** Wraps at spaces so that no line is wider than width; a longer word is cut. */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int width) {
        int max = Math.max(1, width / 6);
        List<FormattedCharSequence> lines = new ArrayList<>();
        String rest = text.getString();
        while (rest.length() > max) {
            int cut = rest.lastIndexOf(' ', max);
            String line = rest.substring(0, cut > 0 ? cut : max);
            lines.add(() -> line);
            rest = rest.substring(cut > 0 ? cut + 1 : max);
        }
        String last = rest;
        lines.add(() -> last);
        return lines;
    }
}
