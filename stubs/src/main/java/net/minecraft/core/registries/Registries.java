// Stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;

public interface Registries {
    ResourceKey BLOCK = new ResourceKey(), ITEM = new ResourceKey(), BLOCK_ENTITY_TYPE = new ResourceKey(), MENU = new ResourceKey(),
            CREATIVE_MODE_TAB = new ResourceKey();
}
