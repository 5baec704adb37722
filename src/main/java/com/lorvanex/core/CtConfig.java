/*
 * Builds one server ForgeConfigSpec with three armor wear shares and one guide-book switch,
 * grouped into an "armor" and a "guide" section. The static block defines every value on a single
 * builder and builds SPEC last, and CtCore registers that spec as a server config.
 */
package com.lorvanex.core;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Server config: armor wear per damage source and the guide book.
 */
public final class CtConfig {

    private CtConfig() {}

    /**
     * Assigned only after every push/pop pair has run, so the built spec contains all four values.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Each wear share is bounded to 0.0–1.0 and scales normal wear, so 0.25 lets a quarter of it
     * through.
     */
    public static final ForgeConfigSpec.DoubleValue MMNM_ABILITY_ARMOR_WEAR;
    public static final ForgeConfigSpec.DoubleValue CNPC_ARMOR_WEAR;
    public static final ForgeConfigSpec.DoubleValue CLASH_ARMOR_WEAR;

    public static final ForgeConfigSpec.BooleanValue GIVE_BOOK_ON_FIRST_JOIN;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // This comment attaches to the "armor" section because push follows it directly.
        b.comment("Armor durability. Each value is the share of the normal durability loss that still happens:",
                "1.0 = vanilla, 0.25 = a quarter, 0.0 = armor never loses durability from that source.").push("armor");
        MMNM_ABILITY_ARMOR_WEAR = b
                .comment("Hits from Mine Mine no Mi abilities (any ability damage, including addon fruits and styles)")
                .defineInRange("mmnmAbilities", 0.25D, 0.0D, 1.0D);
        CNPC_ARMOR_WEAR = b
                .comment("Hits from CustomNPCs (melee and their projectiles)")
                .defineInRange("customNpcs", 0.0D, 0.0D, 1.0D);
        CLASH_ARMOR_WEAR = b
                .comment("Any hit taken while you're fighting in a clash, duel, Forsaken or Hunger Games")
                .defineInRange("clashesAndDuels", 0.0D, 0.0D, 1.0D);
        // Closes the armor section; without it the guide section would nest inside armor.
        b.pop();

        b.push("guide");
        GIVE_BOOK_ON_FIRST_JOIN = b
                .comment("Give every player a LorvaNex Guide the first time they join")
                .define("giveBookOnFirstJoin", true);
        b.pop();

        SPEC = b.build();
    }
}
