/*
 * Drives the mod end to end through the launcher. Each test writes a config file into a fresh
 * temporary folder, runs a script of game commands and checks what each one prints. The cases
 * cover the registered tab and screen, the operator commands, making and handing on energy,
 * upgrades with their limits and drops, the drawn screen, reloading, and config values.
 */
package com.g2806.lunarcollector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

// Each test plays a new world through the launcher, which loads the mod as NeoForge does.
class LunarCollectorTest {
    @TempDir
    Path dir;

    // Writes the config and runs the lines; what a line prints must begin with what follows its "=".
    private void play(String config, String lines) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/lunarcollector-common.toml"), config);
        Launcher game = new Launcher(dir);
        // Each piece is a command, optionally followed by = and the text its output must start
        // with; a piece with no = is only run. A failed check reports the printed text.
        for (String line : lines.split("\\|")) {
            String[] parts = line.split("=");
            String printed = game.run(parts[0]);
            assertTrue(parts.length == 1 || printed.startsWith(parts[1]), printed);
        }
    }

    @Test
    void modLoadsWithItsTabAndScreen() throws Exception {
        // Splitting an empty script still yields one empty command, so the launcher runs it once.
        play("", "");
        assertEquals("[Lunar Collector, Lunar Upgrade]", ModRegistry.LUNAR_TAB.get().getDisplayItems().toString());
        assertTrue(Launcher.screens.containsKey(ModRegistry.LUNAR_COLLECTOR_MENU.get()));
    }

    @Test
    void commandsSetTheMoonPhaseForOperators() throws Exception {
        // The 9 fails the 0 to 7 range, x is not an integer, and a player without operator rights
        // is told the command is unknown.
        play("", "/lunarcollector setphase 3=Set the moon phase to Waning Crescent|tick 0=day time 90000|/lunarcollector setphase 9=Integer must not be "
                + "more than 7|/lunarcollector setphase x=Expected integer|player /lunarcollector newmoon=Unknown");
    }

    @Test
    void moonlightMakesEnergyThatNeighboursTake() throws Exception {
        // Ten full-moon ticks give 2000, which is 200 per tick. One more tick, with a block above
        // and a cell beside the collector, leaves 1000 rather than 1200, so nothing was made and
        // the cell took 1000.
        play("", "place 0 64 0|tick 20|look 0 64 0=energy 0 /|/lunarcollector fullmoon|tick 10|look 0 64 0=energy 2000 /|block 0 70 0|cell 1 64 0"
                + "|tick 1|look 0 64 0=energy 1000 /|look 1 64 0=energy 1000 /");
    }

    @Test
    void upgradesRaiseOutputAndCapacityAndDropOnBreak() throws Exception {
        // Stone is refused, and only ten of the twelve upgrades fit. The figures match a tenth
        // more per upgrade, compounded: 200 × 1.1^10 = 518.7 cut to 518, times 10 ticks gives
        // 5180, and 100000 × 1.1^10 = 259374.
        play("", "place 0 64 0|hopper 0 64 0 3 minecraft:stone=0 went|hopper 0 64 0 12=10 went|hopper 0 64 0 1=0 went|/lunarcollector fullmoon|tick 10"
                + "|look 0 64 0=energy 5180 / 259374|break 0 64 0=dropped 10 lunarcollector:lunar_upgrade");
    }

    @Test
    void screenShowsTheCollectorsValues() throws Exception {
        // 600 ticks at 200 would give 120000, held at the base 100000. The given stacks land in
        // hotbar slots 0 and 1, which are menu indexes 28 and 29. The ten move into the upgrade
        // slot, the second shift on the emptied slot does nothing, and the five stay because ten
        // is the limit. The rate still reads 200 since no tick ran after the upgrades went in.
        play("", "place 0 64 0|/lunarcollector fullmoon|tick 600|give 10|give 5|open 0 64 0|shift 28|shift 28|shift 29|open 0 64 0 " + dir.resolve("gui.png")
                + "=menu: 100000 / 259374 FE, 200 FE/t, phase 0, night, 10 upgrades\nslot 0: 10 lunarcollector:lunar_upgrade\nslot 29: 5");
        // The energy bar is filled 23 of its 60 px.
        BufferedImage image = ImageIO.read(dir.resolve("gui.png").toFile());
        // 100000 / 259374 × 60 = 23.1, so 23 px. The filled colour at y 45 and the background at y
        // 44 mark the top of the bar.
        assertEquals(0xFF74BB85, image.getRGB(10, 45));
        assertEquals(0xFFC6C6C6, image.getRGB(10, 44));
    }

    @Test
    void reloadKeepsEnergyAboveTheBaseCapacity() throws Exception {
        // Five upgrades give a capacity of 100000 × 1.1^5 = 161051 and an output of 322, and 600
        // ticks fill it. After the reload, the energy stays above the 100000 base capacity.
        play("", "place 0 64 0|hopper 0 64 0 5|/lunarcollector fullmoon|tick 600|reload|look 0 64 0=energy 161051 / 161051 FE\nslot 0: 5"
                + "|open 0 64 0=menu: 161051 / 161051 FE, 322 FE/t");
    }

    @Test
    void configFileSetsTheValuesInRange() throws Exception {
        // Sky access is off, so the block above does not stop generation. 50 per tick gives 500.
        // Then only three of the ten upgrades count: 50 × 1.331 = 66.55, cut to 66, adds 660 for
        // 1160. The capacity 100000 × 1.331 = 133100 shows the storage of 10 did not take effect.
        play("baseEnergyPerTick = 50\nmaxUpgrades = 3\ngenerateDuringDay = true\ndayEfficiency = 0.5\nrequireSkyAccess = false\nmaxEnergyStorage = 10",
                "place 0 64 0|block 0 70 0|tick 10|look 0 64 0=energy 500 /|hopper 0 64 0 10|tick 10|look 0 64 0=energy 1160 / 133100");
    }
}
