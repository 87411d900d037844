// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    /**
     * Properties are ignored, unlike the game's Block.
     */
    public Block(Properties properties) { }
    public BlockState defaultBlockState() { return defaultState; }
    public String getDescriptionId() { return "block." + Registries.BLOCK.keyOf(this).replace(':', '.'); }
}
