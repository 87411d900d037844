/*
 * Runs a moon-powered generator block on the server: each tick it reads the moon phase and day
 * state, computes output from config values, a phase multiplier and stacked upgrades, adds that to
 * its energy buffer, then pushes energy into adjacent receivers. The one upgrade slot drives both
 * output and buffer size, because changing it recomputes capacity and the same capped count feeds
 * generation. State reaches the open menu through a ContainerData view. It is saved to NBT, and
 * the same NBT becomes the client update tag.
 */
package com.g2806.lunarcollector.block.entity;

import com.g2806.lunarcollector.Config;
import com.g2806.lunarcollector.ModRegistry;
import com.g2806.lunarcollector.energy.LunarEnergyStorage;
import com.g2806.lunarcollector.gui.LunarCollectorMenu;
import com.g2806.lunarcollector.item.LunarUpgradeItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class LunarCollectorBlockEntity extends BlockEntity implements MenuProvider {

    private static final int FULL_MOON = 0;
    private static final int NEW_MOON = 4;

    /**
     * Single slot accepting only LunarUpgradeItem, holding up to 10 items. Any change marks the
     * block dirty and resizes the energy buffer.
     */
    private final ItemStackHandler upgradeSlots = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            updateEnergyCapacity();
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return stack.getItem() instanceof LunarUpgradeItem;
        }

        @Override
        public int getSlotLimit(int slot) {
            return 10;
        }
    };

    private final LunarEnergyStorage energyStorage;

    private int currentEnergyGeneration = 0;
    private int currentMoonPhase = FULL_MOON;
    private boolean isDay = false;

    /**
     * Read-only view the menu syncs to the client. Values that may exceed 16 bits are sent as low
     * and high halves.
     */
    private final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                // Example: 100000 stored energy gives index 0 = 34464 (low 16 bits) and index 1 =
                // 1 (high bits), which the client must recombine.
                case 0 -> energyStorage.getEnergyStored() & 0xFFFF;
                case 1 -> (energyStorage.getEnergyStored() >> 16) & 0xFFFF;
                case 2 -> energyStorage.getMaxEnergyStored() & 0xFFFF;
                case 3 -> (energyStorage.getMaxEnergyStored() >> 16) & 0xFFFF;
                case 4 -> currentEnergyGeneration;
                case 5 -> currentMoonPhase;
                case 6 -> getInstalledUpgradeCount();
                case 7 -> isDay ? 1 : 0;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            // Client can't modify server values
        }

        @Override
        public int getCount() {
            return 8;
        }
    };

    public LunarCollectorBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModRegistry.LUNAR_COLLECTOR_BE.get(), pos, blockState);
        // Capacity starts at the base config value. Upgrades only enlarge it once
        // updateEnergyCapacity runs, on a slot change or on NBT load.
        this.energyStorage = new LunarEnergyStorage(
            Config.MAX_ENERGY_STORAGE.get(),
            Config.MAX_ENERGY_TRANSFER.get()
        );
        // Every storage change marks the block entity dirty so it gets saved.
        this.energyStorage.setOnChanged(this::setChanged);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, LunarCollectorBlockEntity be) {
        be.tick(level, pos);
    }

    /**
     * Order matters: phase and day are refreshed first, then generation is computed and added, and
     * only then is energy pushed out. Freshly generated energy can therefore leave in the same
     * tick.
     */
    private void tick(Level level, BlockPos pos) {
        if (level == null || level.isClientSide()) {
            return;
        }

        // calculateEnergyGeneration reads this field rather than the level, so it must be set
        // before that call.
        this.currentMoonPhase = level.getMoonPhase();
        this.isDay = level.isDay();
        int newGeneration = calculateEnergyGeneration(level, pos);

        this.currentEnergyGeneration = newGeneration;
        if (newGeneration > 0) {
            energyStorage.addEnergy(newGeneration);
        }

        pushEnergyToNeighbors(level, pos);
        setChanged();
    }

    /**
     * Returns 0 when sky access is required but missing, or when it is day and daytime generation
     * is off. Example: base 10, upgrade multiplier 2, 3 upgrades, phase 2 at night gives 10 × 1.5
     * × 8 = 120.
     */
    private int calculateEnergyGeneration(Level level, BlockPos pos) {
        if (Config.REQUIRE_SKY_ACCESS.get() && !level.canSeeSky(pos.above())) {
            return 0;
        }

        boolean isDay = level.isDay();

        if (isDay && !Config.GENERATE_DURING_DAY.get()) {
            return 0;
        }

        double moonPhaseMultiplier = getMoonPhaseMultiplier(currentMoonPhase);

        if (isDay) {
            moonPhaseMultiplier *= Config.DAY_EFFICIENCY.get();
        }

        int baseGeneration = Config.BASE_ENERGY_PER_TICK.get();

        // With no upgrades the power is 0, so this factor is 1.
        double upgradeMultiplier = Math.pow(
            Config.UPGRADE_MULTIPLIER.get(),
            getInstalledUpgradeCount()
        );

        // Fractions are floored. With base 1 and a 0.5 day efficiency at new moon, 1 × 1.0 × 0.5
        // floors to 0.
        return (int) Math.floor(baseGeneration * moonPhaseMultiplier * upgradeMultiplier);
    }

    /**
     * Output peaks at phase 0 and falls symmetrically to phase 4, so phases n and 8 − n give the
     * same multiplier. Unknown phases fall back to 1.0.
     */
    private double getMoonPhaseMultiplier(int moonPhase) {
        return switch (moonPhase) {
            case 0 -> 2.0;      // Full Moon: 2x
            case 1 -> 1.75;     // Waning Gibbous
            case 2 -> 1.5;      // Third Quarter
            case 3 -> 1.25;     // Waning Crescent
            case 4 -> 1.0;      // New Moon: Base
            case 5 -> 1.25;     // Waxing Crescent
            case 6 -> 1.5;      // First Quarter
            case 7 -> 1.75;     // Waxing Gibbous
            default -> 1.0;
        };
    }

    private void pushEnergyToNeighbors(Level level, BlockPos pos) {
        // All six directions are tried each tick. The transfer limit applies to each neighbor
        // separately, so up to six times that limit can leave per tick.
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            BlockEntity neighborBE = level.getBlockEntity(neighborPos);

            if (neighborBE == null) {
                continue;
            }

            // The neighbor is asked for its side that faces this block.
            IEnergyStorage neighborStorage = level.getCapability(
                Capabilities.EnergyStorage.BLOCK,
                neighborPos,
                direction.getOpposite()
            );

            if (neighborStorage == null || !neighborStorage.canReceive()) {
                continue;
            }

            // Simulated extraction only measures what is available up to the limit, without
            // removing it.
            int energyToSend = energyStorage.extractEnergy(
                Config.MAX_ENERGY_TRANSFER.get(),
                true
            );

            if (energyToSend > 0) {
                int energyReceived = neighborStorage.receiveEnergy(energyToSend, false);
                if (energyReceived > 0) {
                    // Only the amount the neighbor accepted is taken out, so energy it refused
                    // stays in the buffer.
                    energyStorage.extractEnergy(energyReceived, false);
                }
            }
        }
    }

    private void updateEnergyCapacity() {
        int baseCapacity = Config.MAX_ENERGY_STORAGE.get();
        double multiplier = Math.pow(
            Config.UPGRADE_MULTIPLIER.get(),
            getInstalledUpgradeCount()
        );
        // Clamped to Integer.MAX_VALUE before the cast, so large multipliers cannot produce an
        // out-of-range capacity.
        int newCapacity = (int) Math.min(baseCapacity * multiplier, Integer.MAX_VALUE);
        energyStorage.setCapacity(newCapacity);
    }

    public int getInstalledUpgradeCount() {
        ItemStack stack = upgradeSlots.getStackInSlot(0);
        // The upgrade count used everywhere is the stack size capped by the MAX_UPGRADES config.
        return Math.min(stack.getCount(), Config.MAX_UPGRADES.get());
    }

    public void dropContents() {
        if (level != null) {
            for (int i = 0; i < upgradeSlots.getSlots(); i++) {
                ItemStack stack = upgradeSlots.getStackInSlot(i);
                if (!stack.isEmpty()) {
                    // Items drop at the block's integer corner coordinates.
                    Containers.dropItemStack(
                        level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), stack
                    );
                }
            }
        }
    }

    public LunarEnergyStorage getEnergyStorage() {
        return energyStorage;
    }

    public ItemStackHandler getUpgradeSlots() {
        return upgradeSlots;
    }

    public ContainerData getData() {
        return data;
    }

    public int getCurrentEnergyGeneration() {
        return currentEnergyGeneration;
    }

    public int getCurrentMoonPhase() {
        return currentMoonPhase;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // isDay is not stored because each tick recomputes it.
        tag.putInt("Energy", energyStorage.getEnergyStored());
        tag.put("Upgrades", upgradeSlots.serializeNBT(registries));
        tag.putInt("CurrentGeneration", currentEnergyGeneration);
        tag.putInt("MoonPhase", currentMoonPhase);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        energyStorage.setEnergy(tag.getInt("Energy"));
        upgradeSlots.deserializeNBT(registries, tag.getCompound("Upgrades"));
        currentEnergyGeneration = tag.getInt("CurrentGeneration");
        currentMoonPhase = tag.getInt("MoonPhase");
        // Capacity is recomputed here from the just-loaded upgrade count.
        updateEnergyCapacity();
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        // The update tag carries the same fields as the save, so the client receives energy,
        // upgrades, generation and phase.
        saveAdditional(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.lunarcollector.lunar_collector");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // The menu gets this block entity and its synced data view.
        return new LunarCollectorMenu(containerId, playerInventory, this, this.data);
    }
}
