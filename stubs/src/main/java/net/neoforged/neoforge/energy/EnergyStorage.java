// Stand-in.
package net.neoforged.neoforge.energy;

public class EnergyStorage implements IEnergyStorage {
    protected int energy, capacity, maxReceive, maxExtract;

    public EnergyStorage(int capacity, int maxReceive, int maxExtract) { this.capacity = capacity; this.maxReceive = maxReceive; this.maxExtract = maxExtract; }

    public int receiveEnergy(int toReceive, boolean simulate) {
        // No guard for negative amounts here; NeoForge returns 0 for them.
        int received = Math.min(capacity - energy, Math.min(maxReceive, toReceive));
        energy += simulate ? 0 : received;
        return received;
    }

    public int extractEnergy(int toExtract, boolean simulate) {
        int extracted = Math.min(energy, Math.min(maxExtract, toExtract));
        energy -= simulate ? 0 : extracted;
        return extracted;
    }

    public int getEnergyStored() { return energy; }

    public int getMaxEnergyStored() { return capacity; }

    public boolean canReceive() { return maxReceive > 0; }
}
