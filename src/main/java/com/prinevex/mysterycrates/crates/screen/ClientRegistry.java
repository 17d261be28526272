package com.prinevex.mysterycrates.crates.screen;

import com.prinevex.mysterycrates.crates.InitMenus;
import com.prinevex.mysterycrates.crates.menus.BigMysteryCrateMenu;
import com.prinevex.mysterycrates.crates.menus.MysteryCrateMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Subscribes only on the client, since screen classes must not load on a dedicated server, and on
 * the mod bus, where menu screens are registered.
 */
@EventBusSubscriber(modid = "mysterycrates", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientRegistry {

    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // Binds each menu type to its screen so the client opens the right GUI when the server
        // opens a menu.
        event.register(InitMenus.MYSTERY_CRATE_MENU.get(),
                (MysteryCrateMenu menu, Inventory inventory, Component title) ->
                        new MysteryCrateScreen(menu, inventory, title));

        event.register(InitMenus.BIG_MYSTERY_CRATE_MENU.get(),
                (BigMysteryCrateMenu menu, Inventory inventory, Component title) ->
                        new BigMysteryCrateScreen(menu, inventory, title));
    }
}
