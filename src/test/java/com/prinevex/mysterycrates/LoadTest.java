/*
 * Checks registration under the mod id: each crate has a block, block entity type and item, each
 * key, the coin and the bag have items, and the two menus, the open sound, the stored-coin
 * component and the counter payload are registered. The second test checks the creative tab's
 * title, icon and the order of its twelve items.
 */
package com.prinevex.mysterycrates;

import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.mysterycrates.crates.InitBlocks;
import com.prinevex.mysterycrates.crates.UpdateCounterPacket;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class LoadTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MysteryCrates.MODID, path);
    }

    @Test
    void everythingIsRegisteredUnderTheModId() throws Exception {
        // Building a World loads the mod so the registries are filled.
        new World(InitBlocks.BASIC_BOX, false);
        for (String crate : List.of("basic_box", "tier1_box", "tier2_box", "tier3_box", "epic_box")) {
            // Each crate id is shared by its block, its block entity type and its block item.
            assertNotNull(BuiltInRegistries.BLOCK.get(id(crate)), crate);
            assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id(crate)), crate);
            assertNotNull(BuiltInRegistries.ITEM.get(id(crate)), crate);
        }
        for (String item : List.of("basic_key", "tier1_key", "tier2_key", "tier3_key", "epic_key", "arkobicoin", "arkobi_bag")) {
            assertNotNull(BuiltInRegistries.ITEM.get(id(item)), item);
        }
        assertNotNull(BuiltInRegistries.MENU.get(id("mystery_crate_menu")));
        assertNotNull(BuiltInRegistries.MENU.get(id("big_mystery_crate_menu")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.get(id("crate_open")));
        assertNotNull(BuiltInRegistries.DATA_COMPONENT_TYPE.get(id("stored_arkobis")));
        // Sending fails for a payload type that was not registered client-to-server.
        assertEquals("mysterycrates:update_counter", UpdateCounterPacket.TYPE.id().toString());
        // The test passes only if this send throws nothing.
        PacketDistributor.sendToServer(new UpdateCounterPacket(World.POS, true));
    }

    @Test
    void creativeTabShowsKeysThenBoxesThenCoinAndBag() throws Exception {
        new World(InitBlocks.BASIC_BOX, false);
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("mystery_crates"));
        assertEquals("Mystery Crates", tab.getDisplayName().getString());
        assertEquals("Tier 2 Crate", tab.getIconItem().getHoverName().getString());
        // Five keys come first, then the five crates in tier order, then the coin and the bag.
        assertEquals(List.of("Basic Key", "Tier 1 Key", "Tier 2 Key", "Tier 3 Key", "Epic Key",
                        "Basic Crate", "Tier 1 Crate", "Tier 2 Crate", "Tier 3 Crate", "Epic Crate", "Arkobi Coin", "Arkobi Bag"),
                tab.getDisplayItems().stream().map(ItemStack::getHoverName).map(Component::getString).toList());
    }
}
