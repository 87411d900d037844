// Stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    protected final Font font = new Font();
    public int width, height;

    protected Screen(Component title) { this.title = title; }
    protected void init() { }
    /**
     * Draws nothing here; the game's Screen renders its widgets.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }

    public void init(int width, int height) { this.width = width; this.height = height; init(); }
}
