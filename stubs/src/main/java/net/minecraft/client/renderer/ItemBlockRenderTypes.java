// Stand-in.
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    /**
     * Does nothing here, unlike the game.
     */
    public static void setRenderLayer(Block block, RenderType type) { }
}
