// Stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public interface CreativeModeTabs {
    ResourceKey COMBAT = new ResourceKey();
}
