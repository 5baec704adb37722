package com.lorvanex.core;

import game.Game;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Path;
import java.util.List;

/** Plays one console game per test class (each class gets its own JVM), a few lines at a time. */
abstract class GameTestBase {
    private static final StringBuilder INPUT = new StringBuilder();
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    private static Game game;

    static void startGame(Path folder) {
        Reader lines = new Reader() {
            @Override
            public int read(char[] buf, int off, int len) {
                int n = Math.min(len, INPUT.length());
                INPUT.getChars(0, n, buf, off);
                INPUT.delete(0, n);
                return n == 0 ? -1 : n;
            }

            @Override
            public void close() {}
        };
        game = new Game(folder, lines, new PrintStream(OUTPUT, true));
    }

    /** Plays the lines and returns what the game printed. */
    static String play(String... lines) throws Exception {
        INPUT.append(String.join("\n", lines)).append('\n');
        OUTPUT.reset();
        game.run();
        return OUTPUT.toString();
    }

    /** The text of the last printed line that starts with prefix, or null. */
    static String last(String out, String prefix) {
        List<String> found = out.lines().filter(l -> l.startsWith(prefix)).toList();
        return found.isEmpty() ? null : found.get(found.size() - 1).substring(prefix.length());
    }

    /** The chapter title on the page of the last screen drawn, at the default window size. */
    static String page(String out) {
        return last(out, "16 159 ");
    }

    /** The helmet's damage after the lines. */
    static String wear(String... lines) throws Exception {
        return last(play(lines), "armor: head ").split("/")[0];
    }
}
