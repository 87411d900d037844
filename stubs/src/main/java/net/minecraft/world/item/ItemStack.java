// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    /**
     * Null for EMPTY here; the game returns air for any empty stack.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public int getMaxStackSize() { return item.maxStackSize; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) { return new ItemStack(item, count); }

    public String toString() { return count + " " + Registries.ITEM.keyOf(item); }
}
