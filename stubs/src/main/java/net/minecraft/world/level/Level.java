// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level {
    private static final BlockState AIR = new Block(null).defaultBlockState();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected long dayTime;

    public boolean isClientSide() { return false; }
    public long getDayTime() { return dayTime; }
    public int getMoonPhase() { return (int) (dayTime / 24000 % 8); }
    /**
     * Day is a fixed time window here, unlike the game, which tests sky darkness.
     */
    public boolean isDay() { return dayTime % 24000 < 13000 || dayTime % 24000 >= 23000; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void removeBlock(BlockPos pos, boolean isMoving) { setBlock(pos, AIR, 3); }

    public boolean canSeeSky(BlockPos pos) { return blocks.keySet().stream().noneMatch(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() >= pos.getY()); }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        return blockEntities.containsKey(pos) ? capability.getCapability(blockEntities.get(pos), context) : null;
    }

    /**
     * Unlike the game, which skips a state equal to the current one, this always runs onRemove and
     * replaces any block entity.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        blocks.put(pos, state);
        blocks.remove(pos, AIR);
        old.onRemove(this, pos, state, false);
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) { setBlockEntity(entityBlock.newBlockEntity(pos, state)); }
    }

    public void setBlockEntity(BlockEntity blockEntity) { blockEntity.setLevel(this); blockEntities.put(blockEntity.getBlockPos(), blockEntity); }

    public void tick() {
        dayTime++;
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            BlockEntityTicker ticker = state.getBlock() instanceof EntityBlock block ? block.getTicker(this, state, blockEntity.getType()) : null;
            if (ticker != null) { ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity); }
        }
    }
}
