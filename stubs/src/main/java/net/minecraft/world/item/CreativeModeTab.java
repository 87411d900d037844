// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    Component displayName;
    BiConsumer<Object, Consumer<Item>> displayItemsGenerator;

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }

    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        // The generator gets null parameters and runs on each call; the game passes display
        // parameters and caches the contents.
        displayItemsGenerator.accept(null, items::add);
        return items;
    }

    // The builder is the tab it builds.
    public static class Builder extends CreativeModeTab {
        public Builder title(Component title) { displayName = title; return this; }
        public Builder displayItems(BiConsumer<Object, Consumer<Item>> generator) { displayItemsGenerator = generator; return this; }
        public Builder withTabsBefore(ResourceKey... tabs) { return this; }
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public CreativeModeTab build() { return this; }
    }
}
