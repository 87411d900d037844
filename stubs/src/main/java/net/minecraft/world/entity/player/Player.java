// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    // The server's menu, and the client's.
    public AbstractContainerMenu containerMenu, clientMenu;

    public Player(Level level) { this.level = level; }
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }

    public void openMenu(MenuProvider menuProvider, BlockPos pos) {
        containerMenu = menuProvider.createMenu(1, inventory, this);
        RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf();
        extraData.writeBlockPos(pos);
        // Builds both menus at once here. Data is copied only this once, while the game keeps
        // syncing changes.
        clientMenu = containerMenu.getType().create(1, inventory, extraData);
        containerMenu.sendAllDataTo(clientMenu);
    }
}
