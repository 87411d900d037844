// Stand-in.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    // The player stands next to every block here.
    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) { return blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity; }
}
