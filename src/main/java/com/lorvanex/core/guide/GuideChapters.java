/*
 * Holds a fixed, immutable list of chapter slugs that /ct help offers as prefix suggestions, in
 * list order. Typed chapters outside this list are still accepted.
 */
package com.lorvanex.core.guide;

import java.util.List;

/** Chapter slugs offered as suggestions by {@code /ct help}. */
public final class GuideChapters {
    private GuideChapters() {}

    public static final List<String> SLUGS = List.of(
            "welcome", "getting_started", "devil_fruits", "styles_races", "haki",
            "builds_guns_balance", "teams", "economy", "bounties", "elo_ranks_titles",
            "clashes_events", "sieges_jails", "turf", "bosses", "ships",
            "misc", "commands");
}
