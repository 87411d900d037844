/*
 * Entry point of the mod, loaded on both sides. Its constructor wires registration, capability
 * exposure, game-event listeners and the common config onto the mod and game event buses. The
 * block entity type from ModRegistry is exposed to neighbours as both an energy storage and an
 * item handler. The command tree is attached whenever the server builds a command dispatcher.
 */
package com.g2806.lunarcollector;

import com.g2806.lunarcollector.command.LunarCommands;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(LunarCollector.MODID)
public class LunarCollector {
    public static final String MODID = "lunarcollector";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * NeoForge passes in the mod event bus and container. The deferred registers must be attached
     * here, during construction, before the registry events they listen for fire.
     */
    public LunarCollector(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        ModRegistry.register(modEventBus);
        modEventBus.addListener(this::registerCapabilities);
        // Registering this instance on the game bus is what makes the two @SubscribeEvent methods
        // below run. The mod-bus handlers above are instead added one by one as method references.
        NeoForge.EVENT_BUS.register(this);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Lunar Collector Array initialized!");
    }

    /**
     * Both providers ignore the direction argument, so every face returns the same energy storage
     * and the same upgrade slot handler. Calling get() on the block entity type is valid here
     * because registries are filled before this event fires.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK,
                ModRegistry.LUNAR_COLLECTOR_BE.get(),
                (blockEntity, direction) -> blockEntity.getEnergyStorage()
        );
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModRegistry.LUNAR_COLLECTOR_BE.get(),
                (blockEntity, direction) -> blockEntity.getUpgradeSlots()
        );
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Lunar Collector Array ready for lunar energy collection!");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // This event fires for each dispatcher the server builds, for example at start and on
        // reload, so registration can run more than once per session.
        LunarCommands.register(event.getDispatcher());
        LOGGER.info("Lunar Collector commands registered!");
    }
}
