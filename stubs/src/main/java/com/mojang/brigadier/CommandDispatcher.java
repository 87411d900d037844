// Stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = ArgumentBuilder.literal("");

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    /**
     * This stub splits on spaces and throws IllegalArgumentException, while Brigadier throws
     * CommandSyntaxException.
     */
    public int execute(String input, S source) { return root.execute(input.trim().split(" +"), 0, new CommandContext<>(source, new HashMap<>())); }
}
