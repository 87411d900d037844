// Stand-in.
package net.minecraft.network;

import java.util.ArrayDeque;
import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf extends ArrayDeque<Object> {
    /**
     * Stores the object itself, not encoded bytes.
     */
    public void writeBlockPos(BlockPos pos) { add(pos); }
    public BlockPos readBlockPos() { return (BlockPos) remove(); }
}
