package com.g2806.lunarcollector.item;

import net.minecraft.world.item.Item;

// Each one in a collector's upgrade slot raises its output and capacity.
public class LunarUpgradeItem extends Item {
    public LunarUpgradeItem(Properties properties) {
        super(properties);
    }
}
