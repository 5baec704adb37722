/*
 * Writes a server toml into a temporary folder before the game starts, since Game reads it only
 * once at start, then checks that its armor and guide values take effect.
 */
package com.lorvanex.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server config file's values reach the jobs. */
class ServerConfigTest extends GameTestBase {
    @TempDir
    static Path folder;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(folder.resolve("serverconfig"));
        Files.writeString(folder.resolve("serverconfig/ctcore-server.toml"), """
                [armor]
                customNpcs = 0.5
                mmnmAbilities = 2.0
                [guide]
                giveBookOnFirstJoin = false
                """);
        startGame(folder);
    }

    @Test
    void configSetsTheRules() throws Exception {
        // giveBookOnFirstJoin is false, so no book is given.
        assertFalse(play("join Ivy", "inv").contains("guide_book"));
        // With customNpcs at 0.5, the hit that wears 4 from a mob wears 2.
        assertEquals("2", wear("armor", "hit npc 16"));
        // Out of its range, so the default of a quarter stays.
        assertEquals("1", wear("armor", "hit fruit 16"));
    }
}
