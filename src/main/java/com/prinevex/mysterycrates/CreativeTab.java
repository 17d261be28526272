/*
 * Registers one creative-mode tab for the mod through a deferred register, which only creates it
 * once `register` has bound `REGISTRY` to the mod event bus. The title, icon and contents are all
 * supplied lazily. The item holders they read from `InitItems` are therefore only resolved when
 * the game builds the tab, after items exist. Contents go in as three groups in a fixed order:
 * keys, then boxes, then the coin and bag.
 */
package com.prinevex.mysterycrates;

import com.prinevex.mysterycrates.crates.InitItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreativeTab {

    /**
     * Entries added below are only queued; the tab object is built when the creative-mode-tab
     * registry event fires on the bus.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MysteryCrates.MODID);

    // Registramos nuestra Pestaña usando el patrón de Holder
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MYSTERY_BOXES = REGISTRY.register("mystery_crates",
            () -> CreativeModeTab.builder()
                    // Título que saldrá en el juego
                    .title(Component.translatable("itemGroup.mystery_boxes"))

                    // El icono que se verá en la pestaña (se crea de forma diferida mediante un Supplier)
                    .icon(() -> new ItemStack(InitItems.TIER2_BOX_ITEM.get()))

                    // El contenido de la pestaña
                    .displayItems((params, output) -> {

                        // --- LAS LLAVES ---
                        output.accept(InitItems.BASIC_KEY.get());
                        // Each accept appends to the tab in call order, so reordering these lines
                        // reorders the tab, and tiers run basic, tier 1, 2, 3, epic.
                        output.accept(InitItems.TIER1_KEY.get());
                        output.accept(InitItems.TIER2_KEY.get());
                        output.accept(InitItems.TIER3_KEY.get());
                        output.accept(InitItems.EPIC_KEY.get());

                        // --- LAS CAJAS ---
                        output.accept(InitItems.BASIC_BOX_ITEM.get());
                        // Box entries are the block items from `InitItems`, not the blocks
                        // themselves, since only items can be listed in a tab.
                        output.accept(InitItems.TIER1_BOX_ITEM.get());
                        output.accept(InitItems.TIER2_BOX_ITEM.get());
                        output.accept(InitItems.TIER3_BOX_ITEM.get());
                        output.accept(InitItems.EPIC_BOX_ITEM.get());
                        // --- ARKOBI COINS ---
                        output.accept(InitItems.ARKOBICOIN.get());
                        // Every holder read here must already be registered, or get() would fail
                        // when the tab is first displayed.
                        output.accept(InitItems.ARKOBI_BAG.get());
                    }).build()
    );

    /**
     * Touching `REGISTRY` here loads the class, so `MYSTERY_BOXES` has been queued before the
     * register is bound.
     */
    public static void register(IEventBus eventBus) {
        REGISTRY.register(eventBus);
    }

}
