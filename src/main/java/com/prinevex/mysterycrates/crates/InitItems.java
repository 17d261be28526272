/*
 * Registers the mod's items: a block item for each of the five crate blocks, five keys, a coin and
 * a bag. Box item suppliers call get() on `InitBlocks` holders, which deferred registration allows
 * because they only run during the item registry event. All keys share the `BasicKey` class and
 * differ only in the rarity passed in, which sets the colour of the item name. The coin and bag
 * are both fire resistant and epic rarity.
 */
package com.prinevex.mysterycrates.crates;

import com.prinevex.mysterycrates.MysteryCrates;
import com.prinevex.mysterycrates.crates.items.ArkobiBagItem;
import com.prinevex.mysterycrates.crates.items.BasicKey;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InitItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, MysteryCrates.MODID);

    /**
     * A `BlockItem` places its block when used on a surface. Each box item reuses its block's
     * path, so mysterycrates:basic_box names both the item and the block.
     */
    public static final DeferredHolder<Item, Item> BASIC_BOX_ITEM = ITEMS.register("basic_box",
            () -> new BlockItem(InitBlocks.BASIC_BOX.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> TIER1_BOX_ITEM = ITEMS.register("tier1_box",
            () -> new BlockItem(InitBlocks.TIER1_BOX.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> TIER2_BOX_ITEM = ITEMS.register("tier2_box",
            () -> new BlockItem(InitBlocks.TIER2_BOX.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> TIER3_BOX_ITEM = ITEMS.register("tier3_box",
            () -> new BlockItem(InitBlocks.TIER3_BOX.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> EPIC_BOX_ITEM = ITEMS.register("epic_box",
            () -> new BlockItem(InitBlocks.EPIC_BOX.get(), new Item.Properties()));

    /**
     * No rarity is set, so this key keeps the default common rarity.
     */
    public static final DeferredHolder<Item, Item> BASIC_KEY = ITEMS.register("basic_key",
            () -> new BasicKey(new Item.Properties()));

    /**
     * Key tiers share one class; only the rarity changes, rising from uncommon to rare to epic for
     * tier 3.
     */
    public static final DeferredHolder<Item, Item> TIER1_KEY = ITEMS.register("tier1_key",
            () -> new BasicKey(new Item.Properties().rarity(Rarity.UNCOMMON)));

    public static final DeferredHolder<Item, Item> TIER2_KEY = ITEMS.register("tier2_key",
            () -> new BasicKey(new Item.Properties().rarity(Rarity.RARE)));

    public static final DeferredHolder<Item, Item> TIER3_KEY = ITEMS.register("tier3_key",
            () -> new BasicKey(new Item.Properties().rarity(Rarity.EPIC)));

    /**
     * Epic uses the same rarity as tier 3, so nothing in these properties tells the two apart; the
     * registry id does.
     */
    public static final DeferredHolder<Item, Item> EPIC_KEY = ITEMS.register("epic_key",
            () -> new BasicKey(new Item.Properties().rarity(Rarity.EPIC)));

        /**
         * A plain `Item` with no behaviour of its own; fireResistant keeps a dropped coin from
         * burning in fire or lava.
         */
        public static final DeferredHolder<Item, Item> ARKOBICOIN = ITEMS.register("arkobicoin",
                () -> new Item(new Item.Properties()
                        .fireResistant()
                        .rarity(Rarity.EPIC)
                ));

        /**
         * Same properties as the coin, but the use behaviour comes from `ArkobiBagItem`.
         */
        public static final DeferredHolder<Item, Item> ARKOBI_BAG = ITEMS.register("arkobi_bag",
                () -> new ArkobiBagItem(new Item.Properties()
                        .fireResistant()
                        .rarity(Rarity.EPIC)
                ));

    /**
     * Must run during mod construction so the item registry event fills every holder above.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
