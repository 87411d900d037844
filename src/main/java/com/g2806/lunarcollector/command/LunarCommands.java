/*
 * Registers an operator-only /lunarcollector command that moves the world clock forward to the
 * night of a chosen moon phase, given by number or via the fullmoon and newmoon shortcuts, and can
 * list the phases together with the current one. setMoonPhase takes whole days modulo 8 of the
 * level's day time as the phase, advances 0 to 7 days to reach the target and sets the time to
 * tick 18000 of that day. getMoonPhaseName supplies the display names for both commands.
 */
package com.g2806.lunarcollector.command;

import com.g2806.lunarcollector.LunarCollector;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class LunarCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The argument parser enforces the 0–7 range, so setphase cannot pass an out-of-range
        // phase.
        dispatcher.register(Commands.literal("lunarcollector")
            .requires(source -> source.hasPermission(2)) // Requires OP level 2
            .then(Commands.literal("setphase")
                .then(Commands.argument("phase", IntegerArgumentType.integer(0, 7))
                    .executes(context -> setMoonPhase(context, IntegerArgumentType.getInteger(context, "phase")))))
            .then(Commands.literal("fullmoon")
                .executes(context -> setMoonPhase(context, 0)))
            .then(Commands.literal("newmoon")
                .executes(context -> setMoonPhase(context, 4)))
            .then(Commands.literal("phases")
                .executes(LunarCommands::listPhases))
        );
    }

    private static int setMoonPhase(CommandContext<CommandSourceStack> context, int phase) {
        CommandSourceStack source = context.getSource();
        ServerLevel level = source.getLevel();

        // Calculate the current day and time, then adjust to match desired phase
        long currentTime = level.getDayTime();
        // Example: day time 50000 gives day 2 and phase 2. Target 0 gives (0 − 2 + 8) % 8 = 6
        // days, so day 8 and time 8 × 24000 + 18000 = 210000.
        long currentDay = currentTime / 24000L;
        int currentPhase = (int) (currentDay % 8);

        // Calculate how many days we need to advance to reach the desired phase
        int daysToAdvance = (phase - currentPhase + 8) % 8;

        // Set the new time to (currentDay + daysToAdvance) * 24000 + midnight (18000)
        long targetDay = currentDay + daysToAdvance;
        // When the world is already in the target phase, no days are added and the time is set to
        // 18000 of the current day. That can move the clock back if the day is already past 18000.
        long targetTime = (targetDay * 24000L) + 18000L; // 18000 = midnight of that day

        level.setDayTime(targetTime);

        String phaseName = getMoonPhaseName(phase);
        // Passing true also broadcasts the feedback to other operators.
        source.sendSuccess(() -> Component.translatable("commands.lunarcollector.setphase.success",
            phaseName, phase), true);

        LunarCollector.LOGGER.info("Set moon phase to {} (phase {}) for player {}",
            phaseName, phase, source.getTextName());

        // The command result is the phase number, so fullmoon yields 0.
        return phase;
    }

    private static int listPhases(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        source.sendSuccess(() -> Component.translatable("commands.lunarcollector.phases.header"), false);
        // These lines are fixed literal text rather than translation keys.
        source.sendSuccess(() -> Component.literal("§e0§r - Full Moon (100% efficiency)"), false);
        source.sendSuccess(() -> Component.literal("§e1§r - Waning Gibbous (75% efficiency)"), false);
        source.sendSuccess(() -> Component.literal("§e2§r - Third Quarter (50% efficiency)"), false);
        source.sendSuccess(() -> Component.literal("§e3§r - Waning Crescent (25% efficiency)"), false);
        source.sendSuccess(() -> Component.literal("§e4§r - New Moon (0% efficiency)"), false);
        source.sendSuccess(() -> Component.literal("§e5§r - Waxing Crescent (25% efficiency)"), false);
        source.sendSuccess(() -> Component.literal("§e6§r - First Quarter (50% efficiency)"), false);
        source.sendSuccess(() -> Component.literal("§e7§r - Waxing Gibbous (75% efficiency)"), false);

        // Show current phase
        ServerLevel level = source.getLevel();
        // The current phase comes straight from the level, not from the day-time arithmetic used
        // in setMoonPhase.
        int currentPhase = level.getMoonPhase();
        String currentPhaseName = getMoonPhaseName(currentPhase);
        source.sendSuccess(() -> Component.translatable("commands.lunarcollector.phases.current",
            currentPhaseName, currentPhase), false);

        return 1;
    }

    private static String getMoonPhaseName(int phase) {
        return switch (phase) {
            case 0 -> "Full Moon";
            case 1 -> "Waning Gibbous";
            case 2 -> "Third Quarter";
            case 3 -> "Waning Crescent";
            case 4 -> "New Moon";
            case 5 -> "Waxing Crescent";
            case 6 -> "First Quarter";
            case 7 -> "Waxing Gibbous";
            // Any value outside 0–7 is shown as "Unknown".
            default -> "Unknown";
        };
    }
}
