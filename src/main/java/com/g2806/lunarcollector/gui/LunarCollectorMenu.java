/*
 * Links a collector to the player's inventory in a container screen. Slot 0 is the upgrade slot
 * and the 36 player slots follow it; shift-clicks move stacks between these two groups. The server
 * passes in live data, while the client reads the block position from the buffer and starts with
 * eight empty values that the synced ones fill. The getters decode those eight values: energy and
 * capacity as two halves each, then generation, moon phase, upgrade count and a day flag.
 */
package com.g2806.lunarcollector.gui;

import com.g2806.lunarcollector.ModRegistry;
import com.g2806.lunarcollector.block.entity.LunarCollectorBlockEntity;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

public class LunarCollectorMenu extends AbstractContainerMenu {
    private static final int UPGRADE_SLOT = 0;
    /**
     * One upgrade slot plus 36 player slots; used as the end bound of the player range.
     */
    private static final int SLOT_COUNT = 37;

    private final LunarCollectorBlockEntity blockEntity;
    private final ContainerData data;

    // The client's menu: the block entity at the position the server sent, and data slots the server fills.
    public LunarCollectorMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, playerInventory,
                (LunarCollectorBlockEntity) playerInventory.player.level().getBlockEntity(extraData.readBlockPos()),
                new SimpleContainerData(8));
    }

    public LunarCollectorMenu(int containerId, Inventory playerInventory, LunarCollectorBlockEntity blockEntity, ContainerData data) {
        super(ModRegistry.LUNAR_COLLECTOR_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;

        addSlot(new SlotItemHandler(blockEntity.getUpgradeSlots(), 0, 134, 23));
        // The player's 27 main slots in three rows, then the hotbar.
        for (int i = 9; i < 45; i++) {
            // Worked: i = 9 is main slot 9 at (8, 84) and menu index 1. i = 36 wraps to hotbar
            // slot 0 at (8, 142), menu index 28. The menu index is always i - 8.
            addSlot(new Slot(playerInventory, i % 36, 8 + i % 9 * 18, i < 36 ? 66 + i / 9 * 18 : 142));
        }
        addDataSlots(data);
    }

    // The upgrade slot empties into the player's slots, and the player's slots into it.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // From the upgrade slot, the stack goes to the player slots starting from the last one.
        // From any player slot, it goes only into the upgrade slot. moveItemStackTo shrinks the
        // stack in place.
        boolean moved = index == UPGRADE_SLOT
                ? moveItemStackTo(stack, UPGRADE_SLOT + 1, SLOT_COUNT, true)
                : moveItemStackTo(stack, UPGRADE_SLOT, UPGRADE_SLOT + 1, false);
        if (!moved) {
            // EMPTY tells the caller that nothing moved.
            return ItemStack.EMPTY;
        }
        // The stack now holds whatever did not move; a slot that was emptied gets the shared EMPTY
        // stack.
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(blockEntity, player);
    }

    // Each 32-bit value comes as two 16-bit halves, which the client receives as signed shorts.
    public int getEnergyStored() {
        // Worked: 100000 is 0x186A0. Its low half 0x86A0 arrives as -31072, and masking restores
        // 34464. Adding the high half 1 shifted up to 65536 gives 100000.
        return (data.get(0) & 0xFFFF) | (data.get(1) & 0xFFFF) << 16;
    }

    public int getMaxEnergyStored() {
        return (data.get(2) & 0xFFFF) | (data.get(3) & 0xFFFF) << 16;
    }

    public int getCurrentEnergyGeneration() {
        return data.get(4);
    }

    public int getCurrentMoonPhase() {
        return data.get(5);
    }

    public int getInstalledUpgradeCount() {
        return data.get(6);
    }

    public boolean isDay() {
        // Any value other than 1 counts as night.
        return data.get(7) == 1;
    }
}
