/*
 * Registers the two crate menu types under the mod's namespace, each built by a factory that reads
 * the extra buffer sent when the menu opens; register must be handed the mod event bus during
 * startup before either holder can be resolved.
 */
package com.prinevex.mysterycrates.crates;

import com.prinevex.mysterycrates.MysteryCrates;
import com.prinevex.mysterycrates.crates.menus.BigMysteryCrateMenu;
import com.prinevex.mysterycrates.crates.menus.MysteryCrateMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Menu types of the crates; the client builds each menu from the crate position that
 * BasicBoxBlock.tick writes.
 */
public class InitMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, MysteryCrates.MODID);

    /**
     * The prize-roll menu, opened at a crate with its key.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MysteryCrateMenu>> MYSTERY_CRATE_MENU =
            MENUS.register("mystery_crate_menu", () -> IMenuTypeExtension.create(MysteryCrateMenu::new));

    /**
     * The pool editor seen in creative.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<BigMysteryCrateMenu>> BIG_MYSTERY_CRATE_MENU =
            MENUS.register("big_mystery_crate_menu", () -> IMenuTypeExtension.create(BigMysteryCrateMenu::new));

    public static void register(IEventBus eventBus) {
        // Attaches the deferred entries to the bus so the registry event creates them.
        MENUS.register(eventBus);
    }
}
