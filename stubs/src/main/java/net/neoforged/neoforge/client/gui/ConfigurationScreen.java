// Stand-in.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) { super(Component.literal(mod.getModId() + " configuration")); this.mod = mod; }

    /**
     * Draws each value as text; the game's screen lists editable entries.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int y = 0;
        for (ModConfigSpec spec : mod.configs().values()) {
            for (var value : spec.config.valueMap().entrySet()) { guiGraphics.drawString(font, value.getKey() + " = " + value.getValue(), 8, y += 12, 0x404040, false); }
        }
    }
}
