// Stand-in.
package net.neoforged.neoforge.items;

import java.util.Arrays;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;

public class ItemStackHandler {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.EMPTY); }

    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public int getSlotLimit(int slot) { return 99; }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) { }

    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks[slot];
        int count = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - held.getCount());
        // Stacks match by item alone; the game also compares components.
        if (stack.isEmpty() || !isItemValid(slot, stack) || !held.isEmpty() && held.getItem() != stack.getItem() || count <= 0) { return stack; }
        if (!simulate) { setStackInSlot(slot, stack.copyWithCount(held.getCount() + count)); }
        return stack.copyWithCount(stack.getCount() - count);
    }

    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        // Flat keys per slot here, unlike NeoForge's Items list.
        for (int i = 0; i < stacks.length; i++) { tag.putString("Item" + i, Registries.ITEM.keyOf(stacks[i].getItem())); tag.putInt("Count" + i, stacks[i].getCount()); }
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        for (int i = 0; i < stacks.length; i++) {
            Item item = (Item) Registries.ITEM.entries.get(nbt.getString("Item" + i));
            stacks[i] = item == null ? ItemStack.EMPTY : new ItemStack(item, nbt.getInt("Count" + i));
        }
    }
}
