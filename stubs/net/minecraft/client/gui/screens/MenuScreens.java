// Stand-in for Minecraft's MenuScreens: the screen made for each menu type.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
    // Host: filled by RegisterMenuScreensEvent.
    public static <M extends AbstractContainerMenu> void register(MenuType<? extends M> type, ScreenConstructor<M, ?> constructor) { SCREENS.put(type, constructor); }
    /**
     * A menu type with no registered constructor throws a NullPointerException here, while
     * Minecraft logs a warning and opens no screen.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> AbstractContainerScreen<T> create(MenuType<?> type, T menu, Inventory inventory, Component title) { return ((ScreenConstructor<T, ?>) SCREENS.get(type)).create(menu, inventory, title); }
}
