/*
 * Draws the lunar collector's container screen: the panel background, an energy gauge that fills
 * from the bottom, a moon picture chosen from nine textures, lines of generation and upgrade text,
 * and hover tooltips. Every value shown is read from the menu on each frame, and the screen keeps
 * no copy of it. The superclass render calls renderBg for the background layer, then render adds
 * the text and tooltips on top. Both methods find the panel origin the same way, by centring
 * imageWidth and imageHeight on the screen size.
 */
package com.g2806.lunarcollector.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class LunarCollectorScreen extends AbstractContainerScreen<LunarCollectorMenu> {
    
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("lunarcollector", "textures/gui/lunar_collector.png");

    /**
     * Indices 0 to 7 hold the night phases, and index 8 is the picture used during the day.
     */
    private static final ResourceLocation[] MOON_PHASE_TEXTURES = new ResourceLocation[9];
    
    static {
        for (int i = 0; i < MOON_PHASE_TEXTURES.length; i++) {
            MOON_PHASE_TEXTURES[i] = ResourceLocation.fromNamespaceAndPath("lunarcollector",
                    "textures/gui/moonphases/" + i + ".png");
        }
    }

    /**
     * These offsets are relative to the panel's top-left corner, so they are also passed straight
     * to isHovering in render.
     */
    private static final int ENERGY_BAR_X = 10;
    private static final int ENERGY_BAR_Y = 8;
    private static final int ENERGY_BAR_WIDTH = 16;
    private static final int ENERGY_BAR_HEIGHT = 60;

    private static final int MOON_X = 80;
    private static final int MOON_Y = 15;
    private static final int MOON_SIZE = 32;

    public LunarCollectorScreen(LunarCollectorMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
        // This puts the inventory label at 166 - 94 = 72 pixels below the panel top.
        this.inventoryLabelY = this.imageHeight - 94;
    }
    
    @Override
    protected void init() {
        super.init();

        // Centres the title within the panel, so a title 60 pixels wide starts at (176 - 60) / 2 =
        // 58.
        this.titleLabelX = (this.imageWidth - this.font.width(this.title)) / 2;
    }
    
    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        // Resets the tint to opaque white, so the background texture is drawn with its own
        // colours.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        
        // On a screen 400 pixels wide, the panel starts at (400 - 176) / 2 = 112.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        guiGraphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight);

        renderEnergyBar(guiGraphics, x, y);

        renderMoonPhase(guiGraphics, x, y);
    }
    
    private void renderEnergyBar(GuiGraphics guiGraphics, int x, int y) {
        int energyStored = this.menu.getEnergyStored();
        int maxEnergy = this.menu.getMaxEnergyStored();

        // The gauge is skipped when the maximum is zero or below, so no division by zero can
        // happen, but the outline is still drawn.
        if (maxEnergy > 0) {
            // The float division keeps small fractions from truncating to zero: 25000 of 100000
            // gives 0.25 * 60 = 15 pixels.
            int barHeight = (int)((float)energyStored / maxEnergy * ENERGY_BAR_HEIGHT);

            // The fill grows upward: its bottom edge is fixed at ENERGY_BAR_Y + 60, and its top
            // edge is that bottom minus barHeight.
            guiGraphics.fill(
                    x + ENERGY_BAR_X,
                    y + ENERGY_BAR_Y + ENERGY_BAR_HEIGHT - barHeight,
                    x + ENERGY_BAR_X + ENERGY_BAR_WIDTH,
                    y + ENERGY_BAR_Y + ENERGY_BAR_HEIGHT,
                    0xFF74BB85
            );
        }

        // The outline sits one pixel outside the area on every side, hence the -1 offsets and the
        // +2 sizes.
        guiGraphics.renderOutline(
                x + ENERGY_BAR_X - 1,
                y + ENERGY_BAR_Y - 1,
                ENERGY_BAR_WIDTH + 2,
                ENERGY_BAR_HEIGHT + 2,
                0xFF3F3F3F
        );
    }

    private void renderMoonPhase(GuiGraphics guiGraphics, int x, int y) {
        boolean isDay = this.menu.isDay();
        int moonPhase = this.menu.getCurrentMoonPhase();

        // The phase is clamped to 0..7 so that an out-of-range value cannot pick the day picture
        // or index past the array; for example, -3 becomes 0 and 9 becomes 7.
        int phaseIndex = isDay ? 8 : Math.max(0, Math.min(7, moonPhase));

        ResourceLocation moonTexture = MOON_PHASE_TEXTURES[phaseIndex];

        // The texture size equals the drawn region, so the whole 32x32 image is drawn at a 1:1
        // scale.
        guiGraphics.blit(moonTexture, x + MOON_X, y + MOON_Y, 0.0F, 0.0F, MOON_SIZE, MOON_SIZE, MOON_SIZE, MOON_SIZE);

        guiGraphics.renderOutline(
                x + MOON_X - 1,
                y + MOON_Y - 1,
                MOON_SIZE + 2,
                MOON_SIZE + 2,
                0xFF3F3F3F
        );
    }
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The superclass draws the background through renderBg, then the slots and labels, before
        // this method adds its own layers.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        renderInfo(guiGraphics, x, y);

        // Item tooltips for slots are drawn first, then the gauge and moon tooltips over them.
        renderTooltip(guiGraphics, mouseX, mouseY);

        // The hover regions include the one-pixel outline, matching what renderEnergyBar and
        // renderMoonPhase draw.
        if (this.isHovering(ENERGY_BAR_X - 1, ENERGY_BAR_Y - 1, ENERGY_BAR_WIDTH + 2, ENERGY_BAR_HEIGHT + 2,
                mouseX, mouseY)) {
            renderEnergyTooltip(guiGraphics, mouseX, mouseY);
        }

        if (this.isHovering(MOON_X - 1, MOON_Y - 1, MOON_SIZE + 2, MOON_SIZE + 2, mouseX, mouseY)) {
            renderMoonTooltip(guiGraphics, mouseX, mouseY);
        }
    }

    private void renderInfo(GuiGraphics guiGraphics, int x, int y) {
        int textColor = 0x404040;

        int currentGen = this.menu.getCurrentEnergyGeneration();
        String genText = currentGen + " FE/t";

        int infoX = x + MOON_X;
        // The text starts 15 + 32 + 5 = 52 pixels below the panel top, and the second line sits 12
        // pixels lower.
        int infoY = y + MOON_Y + MOON_SIZE + 5;

        guiGraphics.drawString(font, genText, infoX, infoY, textColor, false);

        int upgrades = this.menu.getInstalledUpgradeCount();
        String upgradeText = Component.translatable("gui.lunarcollector.upgrades", upgrades).getString();

        guiGraphics.drawString(font, upgradeText, infoX, infoY + 12, textColor, false);
    }

    private void renderEnergyTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        List<Component> tooltip = new ArrayList<>();
        tooltip.add(Component.translatable("gui.lunarcollector.energy"));

        String energyText = formatEnergy(this.menu.getEnergyStored()) + " / " +
                formatEnergy(this.menu.getMaxEnergyStored()) + " FE";
        tooltip.add(Component.literal(energyText));

        guiGraphics.renderComponentTooltip(font, tooltip, mouseX, mouseY);
    }

    private void renderMoonTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        List<Component> tooltip = new ArrayList<>();
        tooltip.add(Component.translatable("gui.lunarcollector.moon_phase"));

        boolean isDay = this.menu.isDay();

        if (isDay) {
            tooltip.add(Component.translatable("gui.lunarcollector.moon.unknown"));
            tooltip.add(Component.translatable("gui.lunarcollector.daytime"));
        } else {
            // Unlike the texture lookup, this passes the phase unclamped, so a value outside 0..7
            // reaches the default cases below.
            String phaseName = getMoonPhaseName(this.menu.getCurrentMoonPhase());
            tooltip.add(Component.literal(phaseName));

            double efficiency = getMoonEfficiency(this.menu.getCurrentMoonPhase());
            // The multiplier is truncated to a whole percent: 1.75 becomes 175 and 2.0 becomes
            // 200.
            int percentage = (int)(efficiency * 100);
            tooltip.add(Component.translatable("gui.lunarcollector.efficiency", percentage + "%"));
        }

        guiGraphics.renderComponentTooltip(font, tooltip, mouseX, mouseY);
    }
    
    private String getMoonPhaseName(int phase) {
        return switch (phase) {
            case 0 -> Component.translatable("gui.lunarcollector.moon.full").getString();
            case 1 -> Component.translatable("gui.lunarcollector.moon.waning_gibbous").getString();
            case 2 -> Component.translatable("gui.lunarcollector.moon.third_quarter").getString();
            case 3 -> Component.translatable("gui.lunarcollector.moon.waning_crescent").getString();
            case 4 -> Component.translatable("gui.lunarcollector.moon.new").getString();
            case 5 -> Component.translatable("gui.lunarcollector.moon.waxing_crescent").getString();
            case 6 -> Component.translatable("gui.lunarcollector.moon.first_quarter").getString();
            case 7 -> Component.translatable("gui.lunarcollector.moon.waxing_gibbous").getString();
            // This fallback is a plain untranslated string.
            default -> "Unknown";
        };
    }
    
    private double getMoonEfficiency(int phase) {
        // The multipliers mirror each other around phase 4, falling from 2.0 at phase 0 to 1.0 at
        // phase 4 and rising back to 1.75 at phase 7.
        return switch (phase) {
            case 0 -> 2.0;  // 满月
            case 1 -> 1.75; // 亏凸月
            case 2 -> 1.5;  // 下弦月
            case 3 -> 1.25; // 残月
            case 4 -> 1.0;  // 新月
            case 5 -> 1.25; // 蛾眉月
            case 6 -> 1.5;  // 上弦月
            case 7 -> 1.75; // 盈凸月
            default -> 1.0;
        };
    }

    private String formatEnergy(int energy) {
        // For example, 1234567 gives "1.23M", 15500 gives "15.5K" and 999 gives "999";
        // String.format uses the default locale, so the decimal separator may be a comma.
        if (energy >= 1000000) {
            return String.format("%.2fM", energy / 1000000.0);
        } else if (energy >= 1000) {
            return String.format("%.1fK", energy / 1000.0);
        }
        return String.valueOf(energy);
    }
}
