/*
 * Book screen for the chapters from ClientGuide: a scrollable chapter list in a left sidebar and
 * one wrapped page of the current chapter on the right. Its state is the chapter index, the page
 * index and the list scroll offset. Clicks, the wheel, keys and flip change that state, and
 * updateButtons and keepSelectedVisible bring the buttons and the list back in line afterwards.
 * Raw lines are wrapped and split into fixed-height pages lazily for each chapter and cached in
 * laidOut, which m_7856_ clears because the layout depends on the box size it computes.
 */
package com.lorvanex.core.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;
import org.lwjgl.glfw.GLFW;

/**
 * The LorvaNex Guide: a parchment book with a chapter list on the left and one page at
 * a time on the right. Text comes from {@link ClientGuide}; this screen only renders and
 * paginates, so the pages themselves can never clip past the parchment.
 */
public class GuideScreen extends Screen {

    // Parchment palette.
    private static final int PAPER = 0xFFF2E3C1;
    /**
     * All colours are ARGB with the alpha byte at 0xFF, fully opaque.
     */
    private static final int PAPER_DARK = 0xFFE4CFA2;
    private static final int EDGE = 0xFF5A3A1E;
    private static final int EDGE_LIGHT = 0xFF9C6B3A;
    private static final int INK = 0xFF3A2A1A;
    private static final int HEADING = 0xFF8A1E12;
    private static final int COMMAND = 0xFF1D4E9A;
    private static final int MUTED = 0xFF7A6248;
    private static final int SELECTED = 0xFFF8EED6;

    /**
     * LINE_H is the vertical step between body lines; ENTRY_H is the height of one chapter-list
     * row.
     */
    private static final int LINE_H = 10;
    private static final int ENTRY_H = 13;

    private final List<ClientGuide.Chapter> chapters;

    /**
     * Keyed by chapter index, the laid-out pages are valid only for the current w and h.
     */
    private final Map<Integer, List<List<Line>>> laidOut = new HashMap<>();

    private int chapter;
    private int page;
    private int listScroll;

    private int x0, y0, w, h, sidebar;
    private Button prev, next;

    public GuideScreen(List<ClientGuide.Chapter> chapters, int start) {
        super(Component.m_237113_("LorvaNex Guide"));
        this.chapters = chapters;
        // Clamps start into range; this relies on ClientGuide.load never returning an empty list.
        this.chapter = Math.max(0, Math.min(start, chapters.size() - 1));
    }

    @Override
    protected void m_7856_() {
        // The box is capped at 380×232 and shrinks to keep 8 px free on each side of
        // f_96543_/f_96544_. The sidebar is a third of the width held between 96 and 124, so w=380
        // gives 126, which becomes 124.
        w = Math.min(380, f_96543_ - 16);
        h = Math.min(232, f_96544_ - 16);
        x0 = (f_96543_ - w) / 2;
        y0 = (f_96544_ - h) / 2;
        sidebar = Math.max(96, Math.min(124, w / 3));
        laidOut.clear();

        // The nav row sits 20 px above the bottom edge, shared by both arrow buttons.
        int by = y0 + h - 20;
        prev = m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> flip(-1))
                .m_252987_(x0 + sidebar + 10, by, 20, 16).m_253136_());
        next = m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> flip(1))
                .m_252987_(x0 + w - 30, by, 20, 16).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("x"), b -> m_7379_())
                .m_252987_(x0 + w - 16, y0 + 3, 13, 13).m_253136_());
        // Runs after the buttons exist, so they start with the right active state.
        updateButtons();
    }

    // ---- layout ------------------------------------------------------------------------

    private int textLeft() {
        return x0 + sidebar + 12;
    }

    private int textWidth() {
        // Leaves 12 px of padding on each side of the text column.
        return w - sidebar - 24;
    }

    /** Lines per page, limited by the height below the title and above the nav row. */
    private int maxLines() {
        // For example, h=232 gives (232-52)/10 = 18 lines; the floor of 4 covers very small
        // windows.
        return Math.max(4, (h - 52) / LINE_H);
    }

    private List<List<Line>> pages(int idx) {
        // Each raw page becomes one or more laid-out pages: raw page breaks are kept, and overflow
        // spills onto extra pages.
        return laidOut.computeIfAbsent(idx, i -> {
            List<List<Line>> out = new ArrayList<>();
            int max = maxLines();
            for (List<String> raw : chapters.get(i).pages()) {
                List<Line> cur = new ArrayList<>();
                for (String s : raw) {
                    String t = s.stripTrailing();
                    int color = INK;
                    int indent = 0;
                    Component c;
                    if (t.startsWith("## ")) {
                        if (!cur.isEmpty()) {
                            // A blank spacer separates a heading from earlier text on the same
                            // page but is skipped when the heading opens a page.
                            cur.add(new Line(FormattedCharSequence.f_13691_, INK, 0));
                        }
                        c = Component.m_237113_(t.substring(3)).m_130940_(ChatFormatting.BOLD);
                        color = HEADING;
                    } else if (t.startsWith("- ")) {
                        c = Component.m_237113_("\u2022 " + t.substring(2));
                        // The indent equals the bullet's pixel width, so continuation lines line
                        // up under the text after the bullet.
                        indent = f_96547_.m_92895_("\u2022 ");
                    } else if (t.startsWith("/")) {
                        c = Component.m_237113_(t).m_130948_(Style.f_131099_);
                        color = COMMAND;
                    } else {
                        c = Component.m_237113_(t);
                    }
                    // An empty line still takes one line of height, and the wrap width shrinks by
                    // the indent.
                    List<FormattedCharSequence> wrapped = t.isEmpty()
                            ? List.of(FormattedCharSequence.f_13691_)
                            : f_96547_.m_92923_(c, textWidth() - indent);
                    for (int k = 0; k < wrapped.size(); k++) {
                        // The check runs before each wrapped line is added. For example, 20
                        // wrapped lines with max 18 give a page of 18 and a page of 2.
                        if (cur.size() >= max) { // never clip; spill to the next page
                            out.add(cur);
                            cur = new ArrayList<>();
                        }
                        // Only the first wrapped piece starts at column 0; the pieces after it get
                        // the bullet indent.
                        cur.add(new Line(wrapped.get(k), color, k == 0 ? 0 : indent));
                    }
                }
                if (!cur.isEmpty()) {
                    out.add(cur);
                }
            }
            if (out.isEmpty()) {
                // Guarantees at least one page, so page index 0 is always valid.
                out.add(List.of());
            }
            return out;
        });
    }

    private void flip(int dir) {
        // Stepping before the first page moves to the previous chapter's last page, and stepping
        // past the last page moves to the next chapter's first page. At either end of the book the
        // page is clamped instead; for example, chapter 2 page 0 with dir -1 goes to chapter 1's
        // last page.
        int n = pages(chapter).size();
        int p = page + dir;
        if (p < 0 && chapter > 0) {
            chapter--;
            page = pages(chapter).size() - 1;
        } else if (p >= n && chapter < chapters.size() - 1) {
            chapter++;
            page = 0;
        } else {
            page = Math.max(0, Math.min(n - 1, p));
        }
        keepSelectedVisible();
        updateButtons();
    }

    private void updateButtons() {
        // The buttons are null until m_7856_ creates them, so nothing can be updated before then.
        if (prev == null) {
            return;
        }
        // prev is disabled only at chapter 0 page 0, and next only on the last page of the last
        // chapter.
        prev.f_93623_ = chapter != 0 || page != 0;
        next.f_93623_ = chapter != chapters.size() - 1 || page < pages(chapter).size() - 1;
    }

    private int visibleEntries() {
        // For example, h=232 gives 202/13 = 15 visible rows.
        return (h - 30) / ENTRY_H;
    }

    /**
     * Moves the scroll as little as possible to keep the chapter inside [listScroll,
     * listScroll+vis).
     */
    private void keepSelectedVisible() {
        int vis = visibleEntries();
        if (chapter < listScroll) {
            listScroll = chapter;
        }
        if (chapter >= listScroll + vis) {
            listScroll = chapter - vis + 1;
        }
    }

    // ---- rendering ---------------------------------------------------------------------

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        // m_280273_ is drawn first so everything after it paints over it.
        m_280273_(g);

        // frame + parchment pages
        g.m_280509_(x0 - 3, y0 - 3, x0 + w + 3, y0 + h + 3, EDGE);
        // Each rectangle is drawn inside the previous one, leaving a 2 px dark border and a 1 px
        // light border around the paper.
        g.m_280509_(x0 - 1, y0 - 1, x0 + w + 1, y0 + h + 1, EDGE_LIGHT);
        g.m_280509_(x0, y0, x0 + w, y0 + h, PAPER);
        g.m_280509_(x0, y0, x0 + sidebar, y0 + h, PAPER_DARK);
        g.m_280509_(x0 + sidebar, y0 + 4, x0 + sidebar + 1, y0 + h - 4, EDGE_LIGHT);

        // left rail: chapter list
        g.m_280614_(f_96547_, Component.m_237113_("LorvaNex Guide").m_130940_(ChatFormatting.BOLD),
                x0 + 7, y0 + 7, HEADING, false);
        int vis = visibleEntries();
        // Only rows in the scroll window are drawn, starting at y0+22 and stepping ENTRY_H per
        // row.
        for (int i = listScroll; i < Math.min(chapters.size(), listScroll + vis); i++) {
            int ey = y0 + 22 + (i - listScroll) * ENTRY_H;
            boolean hover = mouseX >= x0 + 3 && mouseX < x0 + sidebar - 3
                    && mouseY >= ey - 2 && mouseY < ey + ENTRY_H - 2;
            if (i == chapter) {
                g.m_280509_(x0 + 3, ey - 2, x0 + sidebar - 3, ey + ENTRY_H - 3, SELECTED);
            } else if (hover) {
                g.m_280509_(x0 + 3, ey - 2, x0 + sidebar - 3, ey + ENTRY_H - 3, 0x40FFFFFF);
            }
            // Titles are passed through m_92834_ with sidebar-12 before drawing.
            String title = f_96547_.m_92834_(chapters.get(i).title(), sidebar - 12);
            g.m_280056_(f_96547_, title, x0 + 7, ey, i == chapter ? HEADING : INK, false);
        }
        // The arrows appear only when rows are hidden above or below the window.
        if (listScroll > 0) {
            g.m_280056_(f_96547_, "\u25B2", x0 + sidebar - 12, y0 + 8, MUTED, false);
        }
        if (listScroll + vis < chapters.size()) {
            g.m_280056_(f_96547_, "\u25BC", x0 + sidebar - 12, y0 + h - 12, MUTED, false);
        }

        // right page: title, body, page marker
        ClientGuide.Chapter c = chapters.get(chapter);
        List<List<Line>> ps = pages(chapter);
        // Clamped on every frame, since the page count can change when the pages are laid out
        // again at a new size.
        page = Math.max(0, Math.min(page, ps.size() - 1));
        int tx = textLeft();
        g.m_280614_(f_96547_, Component.m_237113_(c.title()).m_130944_(ChatFormatting.BOLD,
                        ChatFormatting.UNDERLINE), tx, y0 + 8, HEADING, false);
        int ly = y0 + 24;
        for (Line l : ps.get(page)) {
            g.m_280649_(f_96547_, l.text(), tx + l.indent(), ly, l.color(), false);
            ly += LINE_H;
        }
        // The page marker is centred in the right-hand column.
        String pg = "Page " + (page + 1) + " / " + ps.size();
        g.m_280056_(f_96547_, pg, x0 + sidebar + (w - sidebar) / 2 - f_96547_.m_92895_(pg) / 2,
                y0 + h - 16, MUTED, false);

        // Called last so the buttons draw on top of the page.
        super.m_88315_(g, mouseX, mouseY, partial);
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // The hit area starts at y0+20, matching the rows' highlight that begins 2 px above y0+22.
        // For example, my=y0+35 gives (35-20)/13 = 1, which selects listScroll+1.
        if (mx >= x0 + 3 && mx < x0 + sidebar - 3 && my >= y0 + 20) {
            int i = listScroll + (int) ((my - (y0 + 20)) / ENTRY_H);
            // Clicks below the last visible row or past the end of the list fall through to super.
            if (i >= 0 && i < chapters.size() && i < listScroll + visibleEntries()) {
                chapter = i;
                page = 0;
                updateButtons();
                return true;
            }
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // Over the sidebar, the wheel scrolls the list one row per notch, clamped to [0,
        // size-vis]. Elsewhere it flips pages, with a positive delta going back.
        if (mx < x0 + sidebar) {
            listScroll = Math.max(0, Math.min(Math.max(0, chapters.size() - visibleEntries()),
                    listScroll - (int) Math.signum(delta)));
        } else {
            flip(delta > 0 ? -1 : 1);
        }
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        // Left/right and page keys flip pages; up/down switch chapters and reset to page 0; every
        // other key goes to super.
        switch (key) {
            case GLFW.GLFW_KEY_RIGHT, GLFW.GLFW_KEY_PAGE_DOWN -> flip(1);
            case GLFW.GLFW_KEY_LEFT, GLFW.GLFW_KEY_PAGE_UP -> flip(-1);
            case GLFW.GLFW_KEY_DOWN -> {
                if (chapter < chapters.size() - 1) {
                    chapter++;
                    page = 0;
                    keepSelectedVisible();
                    updateButtons();
                }
            }
            case GLFW.GLFW_KEY_UP -> {
                if (chapter > 0) {
                    chapter--;
                    page = 0;
                    keepSelectedVisible();
                    updateButtons();
                }
            }
            default -> {
                return super.m_7933_(key, scan, mods);
            }
        }
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * One wrapped screen line, with its colour and its x offset from the text column.
     */
    private record Line(FormattedCharSequence text, int color, int indent) {}
}
