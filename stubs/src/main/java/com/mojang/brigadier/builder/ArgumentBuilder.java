// Stand-in.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
    private final List<ArgumentBuilder<S>> arguments = new ArrayList<>();
    private final String name;
    private final IntegerArgumentType type;
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    private ArgumentBuilder(String name, IntegerArgumentType type) { this.name = name; this.type = type; }

    public static <S> ArgumentBuilder<S> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static <S> ArgumentBuilder<S> argument(String name, IntegerArgumentType type) { return new ArgumentBuilder<>(name, type); }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) { arguments.add(argument); return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }

    public int execute(String[] words, int index, CommandContext<S> context) {
        if (index == words.length && command != null) { return command.applyAsInt(context); }
        for (ArgumentBuilder<S> next : arguments) {
            // This stub takes the first matching child and never backtracks, whereas Brigadier
            // parses every matching branch and keeps the best one.
            if (index < words.length && next.requirement.test(context.getSource()) && (next.type != null || words[index].equals(next.name))) {
                if (next.type != null) { context.arguments().put(next.name, next.type.parse(words[index])); }
                return next.execute(words, index + 1, context);
            }
        }
        throw new IllegalArgumentException("Unknown or incomplete command");
    }
}
