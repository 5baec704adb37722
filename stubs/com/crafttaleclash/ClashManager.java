// Stand-in for the clash mod's ClashManager: who is fighting in a clash.
package com.crafttaleclash;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ClashManager {
    private static final ClashManager INSTANCE = new ClashManager();
    public final Set<UUID> participants = new HashSet<>();

    public static ClashManager get() {
        return INSTANCE;
    }

    public boolean isParticipating(UUID player) {
        return participants.contains(player);
    }
}
