// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;

public class Item {
    final int maxStackSize;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
    public ItemStack getDefaultInstance() { return new ItemStack(this, 1); }
    public String getDescriptionId() { return "item." + Registries.ITEM.keyOf(this).replace(':', '.'); }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    /**
     * Prints the translated name here; the game prints the registry name.
     */
    public String toString() { return getDescription().getString(); }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    }
}
