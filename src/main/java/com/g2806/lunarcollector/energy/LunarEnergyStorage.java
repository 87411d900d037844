package com.g2806.lunarcollector.energy;

import net.neoforged.neoforge.energy.EnergyStorage;

// A generator's store: nothing from outside can insert, and others extract up to the transfer limit.
public class LunarEnergyStorage extends EnergyStorage {
    private Runnable onChanged = () -> { };

    public LunarEnergyStorage(int capacity, int maxTransfer) {
        super(capacity, 0, maxTransfer);
    }

    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public void addEnergy(int amount) {
        energy += Math.min(amount, capacity - energy);
        onChanged.run();
    }

    @Override
    public int extractEnergy(int toExtract, boolean simulate) {
        int extracted = super.extractEnergy(toExtract, simulate);
        if (extracted > 0 && !simulate) {
            onChanged.run();
        }
        return extracted;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
        setEnergy(Math.min(energy, capacity));
    }

    // Not capped: loading sets the energy before the upgrades rebuild the capacity.
    public void setEnergy(int energy) {
        this.energy = energy;
        onChanged.run();
    }
}
