// Stand-in for the clash mod's HungerGamesManager: whether a Hunger Games runs, and who is in it.
package com.crafttaleclash;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class HungerGamesManager {
    private static final HungerGamesManager INSTANCE = new HungerGamesManager();
    public final Set<UUID> participants = new HashSet<>();
    public boolean active;

    public static HungerGamesManager get() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isParticipant(UUID player) {
        return participants.contains(player);
    }
}
