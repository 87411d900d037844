// Stand-in.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String getModId, IEventBus getEventBus, Map<ModConfig.Type, ModConfigSpec> configs, Map<Class<?>, Object> extensions) {
    public ModContainer(String modId) { this(modId, BusBuilder.builder().build(), new EnumMap<>(ModConfig.Type.class), new HashMap<>()); }
    /**
     * Only stores the spec; the game also wraps it in a ModConfig.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(type, spec); }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
    public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(extensions.get(point))); }
}
