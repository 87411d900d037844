// Stand-in.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /**
     * Keeps a copy in a list here instead of spawning an item entity.
     */
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) { level.drops.add(stack.copy()); }
}
