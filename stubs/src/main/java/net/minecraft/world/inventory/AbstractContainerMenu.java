// Stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> menuType;
    private ContainerData data;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
    public MenuType<?> getType() { return menuType; }
    protected void addSlot(Slot slot) { slots.add(slot); }
    protected void addDataSlots(ContainerData data) { this.data = data; }
    public void setData(int id, int value) { data.set(id, value); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    // The network carries each data slot as a short.
    public void sendAllDataTo(AbstractContainerMenu remote) {
        for (int i = 0; i < data.getCount(); i++) { remote.setData(i, (short) data.get(i)); }
    }

    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        int before = stack.getCount();
        // One pass here fills matching and empty slots in order; the game first tops up matching
        // stacks, then uses empty slots.
        for (int i = startIndex; i < endIndex && !stack.isEmpty(); i++) {
            Slot slot = slots.get(reverseDirection ? startIndex + endIndex - 1 - i : i);
            ItemStack held = slot.getItem();
            int count = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - held.getCount());
            if (slot.mayPlace(stack) && (held.isEmpty() || held.getItem() == stack.getItem()) && count > 0) {
                slot.set(stack.copyWithCount(held.getCount() + count));
                stack.shrink(count);
            }
        }
        return stack.getCount() < before;
    }
}
