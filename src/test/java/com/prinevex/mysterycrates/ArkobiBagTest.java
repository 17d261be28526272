/*
 * Tests the coin bag: a plain use gathers every coin in the player's inventory into the bag's
 * stored count, a crouching use pours them back into the main inventory in stacks of 64, and
 * cursor clicks in an open menu move coins in or out. Each test builds the World helper with a
 * crate and a player, then checks action-bar text, sounds, stack counts and the stored count.
 */
package com.prinevex.mysterycrates;

import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.mysterycrates.crates.InitBlocks;
import com.prinevex.mysterycrates.crates.InitItems;
import com.prinevex.mysterycrates.crates.items.ArkobiBagItem;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ArkobiBagTest {
    private static ItemStack coins(int count) {
        return new ItemStack(InitItems.ARKOBICOIN.get(), count);
    }

    /**
     * Sets crouching before the use and returns the newest action-bar line, the one that use
     * wrote.
     */
    private static String use(World world, ItemStack bag, boolean crouching) {
        world.player.setShiftKeyDown(crouching);
        bag.use(world.level, world.player, InteractionHand.MAIN_HAND);
        return world.player.actionBar.get(world.player.actionBar.size() - 1).getString();
    }

    @Test
    void rightClickGathersEveryCoinAndCrouchingPoursThemBack() throws Exception {
        World world = new World(InitBlocks.BASIC_BOX, false);
        Inventory inventory = world.player.getInventory();
        ItemStack bag = world.hold(InitItems.ARKOBI_BAG.get(), 1);
        assertEquals("You have no Arkobi Coins to put in the bag", use(world, bag, false));
        // Both empty cases only report; they play no sound, as the sound list checked at the end
        // holds just two entries.
        assertEquals("The bag is empty", use(world, bag, true));
        inventory.setItem(3, coins(64));
        inventory.setItem(20, coins(10));
        inventory.setItem(40, coins(5));
        assertFalse(bag.hasFoil());

        // Slots 3, 20 and 40 hold 64 + 10 + 5 = 79, and slot 40 is the offhand, so gathering
        // reaches past the main inventory.
        assertEquals("79 Arkobis put in the bag", use(world, bag, false));
        assertEquals(79, ArkobiBagItem.getStoredArkobis(bag));
        assertTrue(inventory.getItem(3).isEmpty() && inventory.getItem(20).isEmpty() && inventory.getItem(40).isEmpty());
        assertTrue(bag.hasFoil());
        List<String> tooltip = bag.getTooltipLines(Item.TooltipContext.EMPTY, world.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        assertEquals(List.of("Arkobi Bag", "Stored: 79 Arkobis", "", "How to use:"), tooltip.subList(0, 4));
        assertEquals(9, tooltip.size());

        inventory.setItem(2, coins(60));
        assertEquals("79 Arkobis taken out of the bag", use(world, bag, true));
        // The 79 poured coins and the 60 already in slot 2 make 139, expected as 64, 64 and 11 in
        // slots 1 to 3.
        assertEquals(List.of(64, 64, 11), List.of(inventory.getItem(1).getCount(), inventory.getItem(2).getCount(), inventory.getItem(3).getCount()));
        assertEquals(0, ArkobiBagItem.getStoredArkobis(bag));
        assertEquals(List.of(SoundEvents.BUNDLE_INSERT, SoundEvents.BUNDLE_REMOVE_ONE), world.level.sounds);
    }

    @Test
    void pouringFillsOnlyTheMainInventory() throws Exception {
        World world = new World(InitBlocks.BASIC_BOX, false);
        ItemStack bag = world.hold(InitItems.ARKOBI_BAG.get(), 1);
        ArkobiBagItem.setStoredArkobis(bag, 5000);
        use(world, bag, true);
        // The bag fills one of the 36 main slots, so 35 slots at 64 take 2240 of the 5000, leaving
        // 2760.
        assertEquals(5000 - 35 * 64, ArkobiBagItem.getStoredArkobis(bag));
        // Armour slots 36 to 39 and the offhand slot 40 stay empty.
        for (int slot = 36; slot < 41; slot++) assertTrue(world.player.getInventory().getItem(slot).isEmpty());
    }

    @Test
    void bagOnTheCursorTakesInAndPutsOutCoins() throws Exception {
        // In creative, holding a non-key item opens the pool editor, so menu slots 0 to 53 are
        // pool slots.
        World world = World.opened(InitBlocks.BASIC_BOX, true, Items.DIAMOND);
        AbstractContainerMenu menu = world.player.containerMenu;
        ItemStack bag = new ItemStack(InitItems.ARKOBI_BAG.get());
        menu.setCarried(bag);
        menu.slots.get(0).set(coins(50));
        // A left click with the bag on the cursor takes all 50 coins from the slot.
        menu.clicked(0, 0, ClickType.PICKUP, world.player);
        assertEquals(50, ArkobiBagItem.getStoredArkobis(bag));
        assertTrue(menu.slots.get(0).getItem().isEmpty());
        ArkobiBagItem.addArkobis(bag, 100);
        menu.clicked(1, 1, ClickType.PICKUP, world.player);
        menu.slots.get(2).set(coins(60));
        // The bag holds 150; the right clicks put 64 into empty slot 1 and 4 onto slot 2's 60,
        // leaving 82.
        menu.clicked(2, 1, ClickType.PICKUP, world.player);
        assertEquals(List.of(64, 64), List.of(menu.slots.get(1).getItem().getCount(), menu.slots.get(2).getItem().getCount()));
        assertEquals(82, ArkobiBagItem.getStoredArkobis(bag));
        assertSame(bag, menu.getCarried());

        menu.setCarried(ItemStack.EMPTY);
        menu.slots.get(5).set(bag);
        menu.setCarried(coins(18));
        // Left-clicking the slotted bag with 18 coins on the cursor brings it from 82 to 100.
        menu.clicked(5, 0, ClickType.PICKUP, world.player);
        assertEquals(100, ArkobiBagItem.getStoredArkobis(bag));
        assertTrue(menu.getCarried().isEmpty());
        // A right click with an empty cursor takes out one full stack of 64, leaving 36.
        menu.clicked(5, 1, ClickType.PICKUP, world.player);
        assertEquals(64, menu.getCarried().getCount());
        assertEquals(36, ArkobiBagItem.getStoredArkobis(bag));
    }

    @Test
    void aPartialCursorStackASlotThatRefusesCoinsOrAStackOfBagsIsNotHandled() throws Exception {
        World world = World.opened(InitBlocks.BASIC_BOX, true, Items.DIAMOND);
        AbstractContainerMenu menu = world.player.containerMenu;
        ItemStack bag = new ItemStack(InitItems.ARKOBI_BAG.get());
        ArkobiBagItem.setStoredArkobis(bag, 30);
        // A slot over inventory index 39 that refuses every placement.
        Slot armour = new Slot(world.player.getInventory(), 39, 0, 0) {
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        };
        assertFalse(bag.overrideStackedOnOther(armour, ClickAction.SECONDARY, world.player));
        assertTrue(armour.getItem().isEmpty());
        armour.set(coins(10));
        // Coins already sitting in a refusing slot are not handled either.
        assertFalse(bag.overrideStackedOnOther(armour, ClickAction.SECONDARY, world.player));
        menu.slots.get(0).set(bag);
        menu.setCarried(coins(10));
        // Ten coins are less than a full stack, so the right click falls back to the normal swap.
        menu.clicked(0, 1, ClickType.PICKUP, world.player);
        assertEquals(30, ArkobiBagItem.getStoredArkobis(bag));
        assertSame(bag, menu.getCarried(), "the stacks swap as for any two items");

        // A stack of two bags is likewise left to the normal swap, which trades it for the ten
        // coins now in slot 0.
        bag.setCount(2);
        menu.clicked(0, 0, ClickType.PICKUP, world.player);
        assertEquals(30, ArkobiBagItem.getStoredArkobis(bag));
        assertTrue(menu.getCarried().is(InitItems.ARKOBICOIN.get()));
    }

    @Test
    void keysStackTo64() throws Exception {
        // The World is built only so the items are registered.
        new World(InitBlocks.BASIC_BOX, false);
        for (var key : List.of(InitItems.BASIC_KEY, InitItems.TIER1_KEY, InitItems.TIER2_KEY, InitItems.TIER3_KEY, InitItems.EPIC_KEY)) {
            assertEquals(64, new ItemStack(key.get()).getMaxStackSize());
        }
    }
}
