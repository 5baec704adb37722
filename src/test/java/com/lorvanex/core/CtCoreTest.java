/*
 * Each test drives one shared console game with the mod's default settings and checks the printed
 * chat, inventory, tab suggestions, drawn guide text and armor wear. Players, inventories, the
 * open screen and the window size carry over from test to test.
 */
package com.lorvanex.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Every job on the default server config. */
class CtCoreTest extends GameTestBase {
    private static final String WELCOME = "[chat] Welcome! You've been given the LorvaNex Guide.";

    @BeforeAll
    static void start() {
        // Game reads serverconfig/ctcore-server.toml only if it exists in this folder, so the
        // defaults are what gets tested here.
        startGame(Path.of("target/no-config"));
    }

    @Test
    void firstJoinGivesOneBookOnce() throws Exception {
        String out = play("join Alex", "inv");
        assertTrue(out.contains(WELCOME));
        assertTrue(out.contains("slot 0: ctcore:guide_book x1"));
        // Joining again by the same name reuses that player, so no second welcome or book may
        // appear.
        out = play("join Alex", "inv");
        assertFalse(out.contains(WELCOME));
        assertFalse(out.contains("slot 1:"));
    }

    @Test
    void ctCommandsOpenTheGuideAtTheNamedChapter() throws Exception {
        play("join Cat");
        // page reads the last screen drawn, so /ct and /ct help must reopen at Welcome even after
        // Haki was shown.
        assertEquals("Welcome", page(play("/ct help haki", "/ct")));
        assertEquals("Welcome", page(play("/ct help haki", "/ct help")));
        assertEquals("Haki", page(play("/ct help haki")));
        assertEquals("Devil Fruits", page(play("/ct help dev")));
        assertEquals("Builds, Guns & Balance", page(play("/ct help guns")));
        // Game trims only the line's ends, so the leading spaces and mixed case reach the chapter
        // argument.
        assertEquals("Haki", page(play("/ct help   HaKi ")));
        assertEquals("Welcome", page(play("/ct help nothing_like_it")));
        assertEquals("Welcome", page(play("key ESCAPE", "/ct help " + "x".repeat(65), "key ESCAPE")));
    }

    @Test
    void helpSuggestsTheChaptersThatStartWithTheTypedText() throws Exception {
        play("join Dee");
        assertEquals("builds_guns_balance bounties bosses\n", play("tab /ct help b"));
    }

    @Test
    void bookCommandGivesABookEveryTimeAndDropsItWhenFull() throws Exception {
        String out = play("join Eve", "/ct book", "/ct book", "inv");
        // Split with limit -1 keeps trailing empty parts, so two greetings give three parts and a
        // count of 2.
        assertEquals(2, out.split("Here's a LorvaNex Guide", -1).length - 1);
        // Slot 0 holds the first-join book, and the two copies take slots 1 and 2, so books do not
        // stack.
        assertTrue(out.contains("slot 2: ctcore:guide_book"));
        // fill adds 64-dirt stacks until none fit, so the next book is dropped into the world.
        assertTrue(play("fill", "/ct book", "inv").contains("dropped: ctcore:guide_book"));
    }

    @Test
    void rightClickingTheBookOpensTheGuide() throws Exception {
        String out = play("join Fay", "key ESCAPE", "inv", "use");
        assertTrue(out.contains("slot 0: ctcore:guide_book x1 uncommon glint\n"
                + "  Everything about the server, in one place.\n  Right-click to read, or type /ct help\n"));
        assertEquals("Welcome", page(out));
    }

    @Test
    void bookIsInToolsAndUtilitiesOnly() throws Exception {
        String out = play("tabs");
        assertTrue(out.contains("minecraft:tools_and_utilities -> ctcore:guide_book\n"));
        assertEquals(1, out.split("guide_book", -1).length - 1);
    }

    @Test
    void guideScreenTurnsPagesAndChapters() throws Exception {
        String out = play("join Gus", "/ct");
        // Text is read back by the x and y it was drawn at in the default 427 by 240 window.
        assertEquals("(<)", last(out, "212 157 "));
        assertEquals("Page 1 / 2", last(out, "216 245 "));
        assertEquals("Page 2 / 2", last(play("key RIGHT"), "216 245 "));
        // On Welcome's last page this click moves on to Getting Started, and LEFT then returns to
        // Welcome's last page.
        assertEquals("Getting Started", page(play("click 380 215")));
        out = play("key LEFT");
        assertEquals("Welcome", page(out));
        assertEquals("Page 2 / 2", last(out, "216 245 "));
        assertEquals("Page 1 / 2", last(play("key PAGE_UP"), "216 245 "));
        assertEquals("Page 2 / 2", last(play("key PAGE_DOWN"), "216 245 "));
        assertEquals("Haki", page(play("click 40 84")));
        assertEquals("Builds, Guns & Balance", page(play("key DOWN")));
        assertEquals("Haki", page(play("key UP")));
        assertEquals("Builds, Guns & Balance", page(play("scroll 300 100 -1")));
        assertEquals("Getting Started", last(play("scroll 40 100 -1"), "30 30 "));
        assertEquals("Commands", page(play("/ct help commands")));
        assertEquals("(>)", last(play("/ct help commands"), "212 373 "));
        // The count after "Page 1 / " is compared as a string, so "2" or more passes and "1"
        // fails.
        assertTrue(last(play("size 200 100"), "76 118 Page 1 / ").compareTo("1") > 0);
        // The size is shared with later tests, so the default is restored.
        play("size 427 240");
        assertEquals("", play("key ESCAPE"));
    }

    @Test
    void armorWearsBySource() throws Exception {
        play("join Hal");
        // armor fits fresh iron pieces each time, so every line reads a single hit's wear: 16 from
        // a mob wears 4.
        assertEquals("4", wear("armor", "hit mob 16"));
        assertEquals("0", wear("armor", "hit npc 16"));
        // A fruit ability hit wears a quarter of that, 1.
        assertEquals("1", wear("armor", "hit fruit 16"));
        assertEquals("0", wear("armor", "clash on", "hit mob 16", "clash off"));
        assertEquals("0", wear("armor", "hg on", "hit mob 16"));
        // Ike is outside the running games, so he still wears 4.
        assertEquals("4", wear("join Ike", "armor", "hit mob 16", "join Hal"));
        assertEquals("4", wear("armor", "hg off", "hit mob 16"));
        assertEquals(" head 0/165, chest 0/240, legs 0/225, feet 0/195",
                last(play("armor", "hit npc 800"), "armor:"));
    }
}
