// Stand-in.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D graphics;

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
        blit(atlasLocation, x, y, uOffset, vOffset, uWidth, vHeight, 256, 256);
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        try {
            graphics.drawImage(ImageIO.read(GuiGraphics.class.getResource("/assets/" + atlasLocation.namespace() + "/" + atlasLocation.path())), x, y, x + width, y + height, (int) uOffset, (int) vOffset, (int) uOffset + width, (int) vOffset + height, null);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) { graphics.setColor(new Color(color, true)); graphics.fillRect(minX, minY, maxX - minX, maxY - minY); }

    public void renderOutline(int x, int y, int width, int height, int color) { graphics.setColor(new Color(color, true)); graphics.drawRect(x, y, width - 1, height - 1); }

    /**
     * The shadow flag is ignored here. The +8 is there because AWT places text by its baseline.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { graphics.setColor(new Color(color)); graphics.drawString(text, x, y + 8); }

    public void renderComponentTooltip(Font font, List<Component> tooltipLines, int mouseX, int mouseY) {
        int width = tooltipLines.stream().mapToInt(font::width).max().orElse(0);
        int x = Math.max(3, Math.min(mouseX + 12, image.getWidth() - width - 4));
        int y = mouseY - 12;
        // A flat box replaces the game's bordered tooltip.
        fill(x - 3, y - 3, x + width + 3, y + tooltipLines.size() * 10 + 1, 0xF0100010);
        for (Component line : tooltipLines) { drawString(font, line.getString(), x, y, 0xFFFFFF, false); y += 10; }
    }
}
