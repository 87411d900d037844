// Stand-in.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.ItemStackHandler;

public interface Capabilities {
    interface EnergyStorage {
        BlockCapability<IEnergyStorage, Direction> BLOCK = new BlockCapability<>();
    }

    interface ItemHandler {
        /**
         * Typed as ItemStackHandler here; the game uses IItemHandler.
         */
        BlockCapability<ItemStackHandler, Direction> BLOCK = new BlockCapability<>();
    }
}
