// Stand-in.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel getLevel, int permission, String getTextName, Consumer<Component> output) {
    public boolean hasPermission(int level) { return permission >= level; }
    /**
     * allowLogging is ignored here; the game also tells other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { output.accept(message.get()); }
}
