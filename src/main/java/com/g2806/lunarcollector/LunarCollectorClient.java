/*
 * Client-only mod entry, loaded only on the client distribution. It offers NeoForge's generic
 * config screen for the mod's settings and puts the collector block on the cutout render layer. It
 * also binds the collector's menu type to LunarCollectorScreen, so that opening the menu shows
 * that screen.
 */
package com.g2806.lunarcollector;

import com.g2806.lunarcollector.gui.LunarCollectorScreen;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = LunarCollector.MODID, dist = Dist.CLIENT)
public class LunarCollectorClient {
    public LunarCollectorClient(ModContainer container) {
        // ConfigurationScreen builds its UI from the mod's registered specs, so the COMMON spec
        // appears without a custom screen.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @EventBusSubscriber(modid = LunarCollector.MODID, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the render-layer change to the main thread, because setup
            // handlers may run in parallel.
            event.enqueueWork(() -> {
                // Use cutout render type for the lunar collector block
                ItemBlockRenderTypes.setRenderLayer(ModRegistry.LUNAR_COLLECTOR.get(), RenderType.cutout());
            });
            LunarCollector.LOGGER.info("Lunar Collector Client initialized!");
        }

        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            // Without this binding, a menu opened through this menu type would have no screen to
            // display on the client.
            event.register(ModRegistry.LUNAR_COLLECTOR_MENU.get(), LunarCollectorScreen::new);
        }
    }
}
