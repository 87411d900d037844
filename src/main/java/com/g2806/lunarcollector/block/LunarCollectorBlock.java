/*
 * Places a collector block that owns a block entity. Only the server ticks that entity, and only
 * the server opens the collector's menu when a player uses the block. When the block is replaced
 * by a different block, the upgrades it holds are dropped.
 */
package com.g2806.lunarcollector.block;

import com.g2806.lunarcollector.ModRegistry;
import com.g2806.lunarcollector.block.entity.LunarCollectorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class LunarCollectorBlock extends Block implements EntityBlock {

    public LunarCollectorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own block entity, built at that position and state.
        return new LunarCollectorBlockEntity(pos, state);
    }

    // Only the server ticks; the client gets the values through the menu.
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null gives no ticker. The type check makes sure every entity the lambda below
        // receives can be cast to the collector's entity.
        if (level.isClientSide() || type != ModRegistry.LUNAR_COLLECTOR_BE.get()) {
            return null;
        }
        return (tickLevel, pos, tickState, blockEntity) ->
                LunarCollectorBlockEntity.serverTick(tickLevel, pos, tickState, (LunarCollectorBlockEntity) blockEntity);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu opens on the server only. The position goes along so that the client's menu can
        // find the block entity there. SUCCESS is returned on both sides, even when no collector
        // entity is found.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof LunarCollectorBlockEntity blockEntity) {
            player.openMenu(blockEntity, pos);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a change to another block drops the contents; a new state of this same block keeps
        // them. The drop runs before super.onRemove, while the block entity can still be looked
        // up.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof LunarCollectorBlockEntity blockEntity) {
            blockEntity.dropContents();
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
