package com.lorvanex.core.client;

import com.lorvanex.core.CtCore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

/** Client-only book controller: reads the guide pages straight out of resources. */
public final class ClientGuide {

    private ClientGuide() {}

    /**
     * Pages hold raw, unwrapped lines; wrapping to screen width happens in GuideScreen.
     */
    public record Chapter(String id, String title, List<List<String>> pages) {}

    /** Opens the guide, either from the top or jumping to the first chapter matching the given name. */
    public static void open(String chapter) {
        Minecraft mc = Minecraft.m_91087_();
        List<Chapter> chapters = load();
        int start = 0;
        // For each chapter in sorted order, the name is tried as the exact id, then an id prefix,
        // then a case-insensitive title substring, and the first hit wins. For example, "comb" on
        // ids ["basics","combat"] gives 1. With no hit, start stays 0.
        if (chapter != null && !chapter.isEmpty()) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter c = chapters.get(i);
                if (c.id().equals(chapter) || c.id().startsWith(chapter) ||
                        c.title().toLowerCase().contains(chapter.toLowerCase())) {
                    start = i;
                    break;
                }
            }
        }
        mc.m_91152_(new GuideScreen(chapters, start));
    }

    /** Every guide/*.txt sorted by file name. A leading numeric prefix sets the order and is dropped from the id. */
    public static List<Chapter> load() {
        // The TreeMap sorts by ResourceLocation, so "02_combat" comes before "10_extras"; the
        // filter keeps only .txt files in this mod's namespace.
        Map<ResourceLocation, Resource> found = new TreeMap<>(
                Minecraft.m_91087_().m_91098_().m_214159_("guide", rl ->
                        rl.m_135827_().equals(CtCore.MOD_ID) && rl.m_135815_().endsWith(".txt")));

        List<Chapter> out = new ArrayList<>();
        for (var e : found.entrySet()) {
            // For example, "guide/02_combat.txt" gives file "02_combat", and the next line turns
            // that into id "combat".
            String file = e.getKey().m_135815_().substring("guide/".length()).replace(".txt", "");
            String id = file.replaceFirst("^\\d+_", "");
            String title = id;
            List<List<String>> pages = new ArrayList<>();
            List<String> page = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(
                    e.getValue().m_215507_(), StandardCharsets.UTF_8))) {
                String line;
                boolean first = true;
                while ((line = r.readLine()) != null) {
                    // Only the very first line can set the title; a "# " line anywhere later stays
                    // as page text.
                    if (first && line.startsWith("# ")) {
                        title = line.substring(2).trim();
                        first = false;
                        continue;
                    }
                    first = false;
                    if (line.trim().equals("---")) { // page break
                        // Dropping empty pages means consecutive "---" lines or a leading "---"
                        // never produce blank pages.
                        if (!page.isEmpty()) {
                            pages.add(page);
                        }
                        page = new ArrayList<>();
                    } else {
                        page.add(line);
                    }
                }
            } catch (Exception ex) {
                // The lines gathered before the failure are kept, and the message is appended to
                // the current page.
                page.add("(couldn't read this chapter)");
            }
            // Trims trailing blank lines from the last page only; earlier pages keep theirs.
            while (!page.isEmpty() && page.get(page.size() - 1).isBlank()) {
                page.remove(page.size() - 1);
            }
            if (!page.isEmpty()) {
                pages.add(page);
            }
            if (pages.isEmpty()) {
                // A chapter with no text still gets one blank page, so the screen always has a
                // page 0.
                pages.add(List.of(""));
            }
            out.add(new Chapter(id, title, pages));
        }
        if (out.isEmpty()) {
            // With no guide files, the list still holds one chapter, so GuideScreen's index
            // clamping stays in range.
            out.add(new Chapter("missing", "Guide", List.of(List.of("The guide text is missing from this install."))));
        }
        return out;
    }
}
