// Stand-in for Minecraft's ServerPlayer: opens a menu as the server does, then its client menu and screen as the client does.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.network.PacketDistributor;

public class ServerPlayer extends Player {
    // The GUI size of a 1280 by 720 window at scale 3.
    private static final int SCREEN_WIDTH = 427, SCREEN_HEIGHT = 240;
    private GameType gameMode = GameType.SURVIVAL;
    private int containerCounter;
    // Host: the screen this player's client shows for the open menu.
    public AbstractContainerScreen<?> screen;
    public ServerPlayer(ServerLevel level) { super(level); level.players.add(this); }
    public boolean setGameMode(GameType gameMode) { this.gameMode = gameMode; return true; }
    @Override public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        // Minecraft first closes an open menu, and its ids wrap at 100.
        AbstractContainerMenu menu = provider == null ? null : provider.createMenu(++containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf();
        extraDataWriter.accept(extraData);
        // As the client does on the open-screen packet; it shares this world and inventory.
        menu.clientMenu = menu.getType().create(menu.containerId, getInventory(), extraData);
        screen = MenuScreens.create(menu.getType(), menu.clientMenu, getInventory(), provider.getDisplayName());
        screen.init(SCREEN_WIDTH, SCREEN_HEIGHT);
        PacketDistributor.clientPlayer = this;
        return OptionalInt.of(menu.containerId);
    }
    /**
     * Minecraft also calls the menu's removed() and reverts to the inventory menu.
     */
    public void closeContainer() { containerMenu = null; screen = null; }
    public void tick() {
        if (containerMenu == null) return;
        if (!containerMenu.stillValid(this)) {
            closeContainer();
        } else {
            containerMenu.broadcastChanges();
        }
    }
}
