// Stand-in.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final ItemStackHandler itemHandler;
    private final int index;

    public SlotItemHandler(ItemStackHandler itemHandler, int index, int xPosition, int yPosition) {
        super(null, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public ItemStack getItem() { return itemHandler.getStackInSlot(index); }

    public void set(ItemStack stack) { itemHandler.setStackInSlot(index, stack); }

    /**
     * Only asks isItemValid; NeoForge also rejects empty stacks.
     */
    public boolean mayPlace(ItemStack stack) { return itemHandler.isItemValid(index, stack); }

    public int getMaxStackSize(ItemStack stack) { return Math.min(itemHandler.getSlotLimit(index), stack.getMaxStackSize()); }
}
