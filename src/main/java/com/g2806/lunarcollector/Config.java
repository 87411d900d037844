/*
 * Declares the collector's tunable settings as a NeoForge config spec. Each field adds one named
 * entry to a shared builder: either a range-checked number or a boolean. SPEC, built from that
 * builder, is registered as a COMMON config by the mod's main class.
 */
package com.g2806.lunarcollector;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * Every value below is defined on this one builder. Static fields initialise top to bottom, so
     * it exists before any of them uses it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue BASE_ENERGY_PER_TICK = BUILDER
            .comment("Base energy (FE) generated per tick at full moon")
            .defineInRange("baseEnergyPerTick", 100, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue MAX_ENERGY_STORAGE = BUILDER
            .comment("Maximum energy (FE) the Lunar Collector can store")
            .defineInRange("maxEnergyStorage", 100000, 1000, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue MAX_ENERGY_TRANSFER = BUILDER
            .comment("Maximum energy (FE) that can be extracted per tick")
            .defineInRange("maxEnergyTransfer", 1000, 1, Integer.MAX_VALUE);

    /**
     * The accepted range is 1 through 16, with a default of 10.
     */
    public static final ModConfigSpec.IntValue MAX_UPGRADES = BUILDER
            .comment("Maximum number of upgrades that can be installed in a Lunar Collector")
            .defineInRange("maxUpgrades", 10, 1, 16);

    /**
     * The range is 1.0 to 10.0. Per the entry's own comment, the default 1.1 reads as +10% per
     * installed upgrade.
     */
    public static final ModConfigSpec.DoubleValue UPGRADE_MULTIPLIER = BUILDER
            .comment("Energy multiplier per upgrade installed (e.g., 1.1 means +10% per upgrade)")
            .defineInRange("upgradeMultiplier", 1.1, 1.0, 10.0);

    public static final ModConfigSpec.BooleanValue REQUIRE_SKY_ACCESS = BUILDER
            .comment("Whether the Lunar Collector requires direct sky access to generate energy")
            .define("requireSkyAccess", true);

    public static final ModConfigSpec.BooleanValue GENERATE_DURING_DAY = BUILDER
            .comment("Whether the Lunar Collector generates energy during the day (at reduced efficiency)")
            .define("generateDuringDay", false);

    /**
     * Bounded to 0.0 through 1.0. The default of 0.25 is a quarter of the night rate, as the
     * entry's description frames it.
     */
    public static final ModConfigSpec.DoubleValue DAY_EFFICIENCY = BUILDER
            .comment("Energy generation efficiency during the day (0.0 to 1.0)")
            .defineInRange("dayEfficiency", 0.25, 0.0, 1.0);

    /**
     * SPEC must stay after every define call, since build captures only the entries already added
     * to BUILDER. Moving it higher would leave later values out of the spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
