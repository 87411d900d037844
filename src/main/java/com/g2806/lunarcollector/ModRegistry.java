/*
 * Declares every registered object of the mod through deferred registers: the collector block, its
 * block item, the upgrade item, the block entity type, the menu type, and a creative tab listing
 * both items. Each entry is a supplier that runs only when its registry event fires. That is why
 * later entries call get() on earlier ones inside their suppliers rather than at class load.
 * register must be called from the mod constructor so all five registers attach to the mod event
 * bus.
 */
package com.g2806.lunarcollector;

import com.g2806.lunarcollector.block.LunarCollectorBlock;
import com.g2806.lunarcollector.block.entity.LunarCollectorBlockEntity;
import com.g2806.lunarcollector.gui.LunarCollectorMenu;
import com.g2806.lunarcollector.item.LunarUpgradeItem;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRegistry {
    // Deferred Registers
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(LunarCollector.MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(LunarCollector.MODID);
    /**
     * Block entity and menu types use the generic create, since DeferredRegister has specialised
     * helpers only for blocks and items.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, LunarCollector.MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, LunarCollector.MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, LunarCollector.MODID);

    // Blocks
    public static final DeferredBlock<LunarCollectorBlock> LUNAR_COLLECTOR = BLOCKS.register("lunar_collector",
            () -> new LunarCollectorBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PURPLE)
                    .strength(3.5f)
                    .requiresCorrectToolForDrops()
                    .lightLevel(state -> 7)
                    .noOcclusion()));

    // Items
    public static final DeferredItem<BlockItem> LUNAR_COLLECTOR_ITEM = ITEMS.registerSimpleBlockItem("lunar_collector", LUNAR_COLLECTOR);
    /**
     * The upgrade's stack limit is fixed at 10 here and is not read from Config.MAX_UPGRADES.
     */
    public static final DeferredItem<LunarUpgradeItem> LUNAR_UPGRADE = ITEMS.register("lunar_upgrade",
            () -> new LunarUpgradeItem(new Item.Properties().stacksTo(10)));

    // Block Entities
    public static final Supplier<BlockEntityType<LunarCollectorBlockEntity>> LUNAR_COLLECTOR_BE = BLOCK_ENTITIES.register("lunar_collector",
            () -> BlockEntityType.Builder.of(LunarCollectorBlockEntity::new, LUNAR_COLLECTOR.get()).build(null));

    // Menus
    public static final Supplier<MenuType<LunarCollectorMenu>> LUNAR_COLLECTOR_MENU = MENUS.register("lunar_collector",
            () -> IMenuTypeExtension.create(LunarCollectorMenu::new));

    // Creative Tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LUNAR_TAB = CREATIVE_MODE_TABS.register("lunar_collector_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.lunarcollector"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> LUNAR_COLLECTOR_ITEM.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Tab contents are filled lazily when the tab is built for display, after
                        // registration has finished, so both get() calls resolve.
                        output.accept(LUNAR_COLLECTOR_ITEM.get());
                        output.accept(LUNAR_UPGRADE.get());
                    }).build());

    /**
     * Call order among the five does not matter, since each register listens only for its own
     * registry's event. What matters is that all of them run before those events fire, which is
     * during mod construction.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
