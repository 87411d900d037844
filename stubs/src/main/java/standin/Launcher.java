// Stand-in of the game: loads the mods as NeoForge does, then plays a world with one player, an action a line.
package standin;

import com.g2806.lunarcollector.gui.LunarCollectorMenu;
import com.mojang.brigadier.CommandDispatcher;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Launcher {
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    public static Map<MenuType<?>, MenuScreens.ScreenConstructor> screens;
    private static final BlockEntityType<Cell> CELL = BlockEntityType.Builder.of(Cell::new).build(null);
    private final ServerLevel level = new ServerLevel();
    private final Player player = new Player(level);
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final StringBuilder out = new StringBuilder();

    // The mods load once; each launcher reads the configs in its folder and starts a new world.
    public Launcher(Path gameDir) throws Exception {
        if (MODS.isEmpty()) { load(); }
        MODS.values().forEach(mod -> mod.configs().forEach((type, spec) -> spec.load(gameDir.resolve("config/" + mod.getModId() + "-" + type.name().toLowerCase() + ".toml"))));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    public static void main(String[] args) throws Exception {
        // Maven's -q would quiet the game's log.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        Launcher launcher = new Launcher(Path.of(""));
        for (String line : new BufferedReader(new InputStreamReader(System.in)).lines().filter(line -> !line.isBlank()).toList()) { System.out.print(launcher.run(line)); }
    }

    private static void load() throws Exception {
        Path classes = Path.of(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes)) { files = walk.filter(f -> f.toString().endsWith(".class")).sorted().toList(); }
        for (Path file : files) {
            String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
            Class<?> type = Class.forName(name, false, Launcher.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (mod != null) {
                var container = MODS.computeIfAbsent(mod.value(), ModContainer::new);
                Component.loadLanguage(mod.value());
                var constructor = type.getConstructors()[0];
                // Always passes Dist.CLIENT, as on a client; the game passes the side it actually
                // runs on.
                constructor.newInstance(Stream.of(constructor.getParameterTypes())
                        .map(p -> p == IEventBus.class ? container.getEventBus() : p == Dist.class ? Dist.CLIENT : container).toArray());
            } else if (subscriber != null) { MODS.computeIfAbsent(subscriber.modid(), ModContainer::new).getEventBus().register(type); }
        }
        Registries.ITEM.entries.put("minecraft:stone", new Item(new Item.Properties()));
        // Only these five registries get a RegisterEvent, one at a time in this order; the game
        // fires it for every registry.
        Stream.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB).forEach(key -> post(new RegisterEvent(key)));
        post(new RegisterCapabilitiesEvent()).registerBlockEntity(Capabilities.EnergyStorage.BLOCK, CELL, (cell, side) -> cell.energy);
        post(new FMLCommonSetupEvent());
        post(new FMLClientSetupEvent());
        screens = (Map) post(new RegisterMenuScreensEvent()).screens;
        for (Object tab : Registries.CREATIVE_MODE_TAB.entries.values()) {
            System.out.println("creative tab " + ((CreativeModeTab) tab).getDisplayName() + ": " + ((CreativeModeTab) tab).getDisplayItems());
        }
    }

    private static <T extends Event> T post(T event) { MODS.values().forEach(mod -> mod.getEventBus().post(event)); return event; }

    public String run(String line) throws Exception {
        out.setLength(0);
        String[] words = line.trim().split(" +");
        int[] numbers = Arrays.copyOf(Stream.of(words).filter(word -> word.matches("-?\\d+")).mapToInt(Integer::parseInt).toArray(), 8);
        BlockPos pos = new BlockPos(numbers[0], numbers[1], numbers[2]);
        var items = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
        switch (words[0]) {
            case "place" -> level.setBlock(pos, ((Block) Registries.BLOCK.entries.get("lunarcollector:lunar_collector")).defaultBlockState(), 3);
            case "block" -> level.setBlock(pos, new Block(null).defaultBlockState(), 3);
            case "cell" -> { level.setBlock(pos, new Block(null).defaultBlockState(), 3); level.setBlockEntity(new Cell(pos, level.getBlockState(pos))); }
            case "tick" -> {
                // A tick here only advances day time and runs block entity tickers; the game's
                // server tick also updates weather, entities and random block ticks.
                for (int i = 0; i < numbers[0]; i++) { level.tick(); }
                print("day time " + level.getDayTime());
            }
            case "look" -> {
                var energy = level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
                if (energy != null) { print("energy " + energy.getEnergyStored() + " / " + energy.getMaxEnergyStored() + " FE"); }
                for (int i = 0; items != null && i < items.getSlots(); i++) { printSlot(i, items.getStackInSlot(i)); }
            }
            case "hopper" -> {
                var stack = new ItemStack((Item) Registries.ITEM.entries.get(words.length > 5 ? words[5] : "lunarcollector:lunar_upgrade"), numbers[3]);
                for (int i = 0; items != null && i < items.getSlots(); i++) { stack = items.insertItem(i, stack, false); }
                print(numbers[3] - stack.getCount() + " went in");
            }
            case "give" -> player.getInventory().add(new ItemStack((Item) Registries.ITEM.entries.get("lunarcollector:lunar_upgrade"), numbers[0]));
            case "shift" -> {
                if (player.containerMenu != null && player.containerMenu.stillValid(player)) { player.containerMenu.quickMoveStack(player, numbers[0]); }
            }
            case "break" -> { level.removeBlock(pos, false); level.drops.forEach(stack -> print("dropped " + stack)); level.drops.clear(); }
            case "reload" -> {
                for (BlockEntity blockEntity : List.copyOf(level.blockEntities.values())) {
                    BlockEntity loaded = BlockEntity.loadStatic(blockEntity.getBlockPos(), blockEntity.getBlockState(), blockEntity.saveWithFullMetadata(null), null);
                    level.setBlockEntity(loaded == null ? blockEntity : loaded);
                }
            }
            case "config" -> {
                for (ModContainer mod : MODS.values()) {
                    var factory = mod.getCustomExtension(IConfigScreenFactory.class);
                    if (factory.isPresent()) { render(factory.get().createScreen(mod, null), words.length > 1 ? words[1] : "config.png", 0, 0); }
                }
            }
            case "open" -> {
                player.containerMenu = player.clientMenu = null;
                level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos));
                if (player.clientMenu instanceof LunarCollectorMenu menu) {
                    print("menu: %d / %d FE, %d FE/t, phase %d, %s, %d upgrades".formatted(menu.getEnergyStored(), menu.getMaxEnergyStored(),
                            menu.getCurrentEnergyGeneration(), menu.getCurrentMoonPhase(), menu.isDay() ? "day" : "night", menu.getInstalledUpgradeCount()));
                    for (int i = 0; i < menu.slots.size(); i++) { printSlot(i, menu.slots.get(i).getItem()); }
                    if (words.length > 4) {
                        var title = ((MenuProvider) level.getBlockEntity(pos)).getDisplayName();
                        render(screens.get(menu.getType()).create(menu, player.getInventory(), title), words[4], numbers[3], numbers[4]);
                    }
                }
            }
            default -> {
                // A command, as the console or, after "player", as the player, who is no operator.
                boolean console = line.startsWith("/");
                try {
                    dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(level, console ? 4 : 0, console ? "Server" : "Player", this::print));
                } catch (IllegalArgumentException e) { print(e.getMessage()); }
            }
        }
        return out.toString();
    }

    // A screen the size of a menu's image: the mouse is in its pixels.
    private static void render(Screen screen, String file, int mouseX, int mouseY) throws IOException {
        BufferedImage image = new BufferedImage(176, 166, BufferedImage.TYPE_INT_ARGB);
        screen.init(image.getWidth(), image.getHeight());
        screen.render(new GuiGraphics(image), mouseX, mouseY, 0);
        ImageIO.write(image, "png", new File(file));
    }

    private void printSlot(int slot, ItemStack stack) {
        if (!stack.isEmpty()) { print("slot " + slot + ": " + stack); }
    }

    private void print(Object line) { out.append(line).append('\n'); }

    // Another mod's energy cell, which takes energy on every side.
    private static class Cell extends BlockEntity {
        final EnergyStorage energy = new EnergyStorage(1000000, 1000000, 1000000);

        Cell(BlockPos pos, BlockState state) { super(CELL, pos, state); }
    }
}
