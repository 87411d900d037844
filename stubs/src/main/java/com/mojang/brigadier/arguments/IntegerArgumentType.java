// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int minimum, int maximum) {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return (int) context.arguments().get(name); }

    public int parse(String word) {
        // More than nine digits fail here, though Brigadier accepts any value in int range.
        if (!word.matches("-?\\d{1,9}")) { throw new IllegalArgumentException("Expected integer, found '" + word + "'"); }
        int value = Integer.parseInt(word);
        if (value < minimum || value > maximum) {
            throw new IllegalArgumentException("Integer must not be " + (value < minimum ? "less than " + minimum : "more than " + maximum) + ", found " + value);
        }
        return value;
    }
}
