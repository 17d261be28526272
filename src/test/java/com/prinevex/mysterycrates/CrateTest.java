/*
 * Tests the crates through the World helper: a survival player holding the crate's own key spends
 * it and gets the prize roll two ticks after the click, a creative player holding another item
 * gets the pool editor, and the editor's buttons, reach checks, view-only mode and save data are
 * checked. The last test covers the epic crate, whose rolls draw epic-rarity items besides the
 * pool's own stacks while leaving out anything on its exclusion list.
 */
package com.prinevex.mysterycrates;

import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.mysterycrates.crates.InitBlocks;
import com.prinevex.mysterycrates.crates.InitItems;
import com.prinevex.mysterycrates.crates.InitSounds;
import com.prinevex.mysterycrates.crates.entities.BasicBoxBlockEntity;
import com.prinevex.mysterycrates.crates.menus.BigMysteryCrateMenu;
import com.prinevex.mysterycrates.crates.menus.MysteryCrateMenu;
import com.prinevex.mysterycrates.crates.screen.BigMysteryCrateScreen;
import com.prinevex.mysterycrates.crates.screen.MysteryCrateScreen;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class CrateTest {
    private static BasicBoxBlockEntity crate(World world) {
        return (BasicBoxBlockEntity) world.level.getBlockEntity(World.POS);
    }

    /**
     * The first nine menu slots are the prize grid, so this returns the prizes that were rolled.
     */
    private static List<ItemStack> prizes(World world) {
        return world.player.containerMenu.slots.subList(0, 9).stream().map(slot -> slot.getItem()).filter(stack -> !stack.isEmpty()).toList();
    }

    @Test
    void eachCrateOpensWithItsKeyAndRollsPrizesFromItsPool() throws Exception {
        var keys = List.of(InitItems.BASIC_KEY, InitItems.TIER1_KEY, InitItems.TIER2_KEY, InitItems.TIER3_KEY);
        var crates = List.of(InitBlocks.BASIC_BOX, InitBlocks.TIER1_BOX, InitBlocks.TIER2_BOX, InitBlocks.TIER3_BOX);
        for (int i = 0; i < crates.size(); i++) {
            World world = new World(crates.get(i), false);
            // The pool holds one stack, 3 diamonds in slot 5, and the counter rises from its
            // default 1 to 2, so both prizes are copies of that stack.
            crate(world).getItemHandler().setStackInSlot(5, new ItemStack(Items.DIAMOND, 3));
            crate(world).incrementCounter();
            ItemStack key = world.hold(keys.get(i).get(), 2);
            world.rightClickCrate();
            // One of the two keys is spent by the click.
            assertEquals(1, key.getCount());
            world.tick(1);
            assertNull(world.player.screen, "the menu opens on the second tick");
            world.tick(1);
            assertInstanceOf(MysteryCrateScreen.class, world.player.screen);
            assertEquals(List.of(InitSounds.CRATE_OPEN.get()), world.level.sounds);
            assertEquals(2, prizes(world).size());
            assertTrue(prizes(world).stream().allMatch(stack -> stack.is(Items.DIAMOND) && stack.getCount() == 3));
            // The quick move fills from the last hotbar slot, inventory index 8.
            world.player.containerMenu.clicked(0, 0, ClickType.QUICK_MOVE, world.player);
            assertTrue(world.player.getInventory().getItem(8).is(Items.DIAMOND), "the prize is taken into the hotbar");
            // Prizes are copies, so the pool stack stays at 3.
            assertEquals(3, crate(world).getItemHandler().getStackInSlot(5).getCount(), "the pool keeps its stack");
        }
    }

    @Test
    void keyIsKeptInCreativeAndArmingIsUsedOnce() throws Exception {
        World world = World.opened(InitBlocks.BASIC_BOX, true, InitItems.BASIC_KEY.get());
        // In creative the key is not spent, and holding it opens the roll rather than the editor.
        assertEquals(2, world.player.getMainHandItem().getCount());
        assertInstanceOf(MysteryCrateMenu.class, world.player.containerMenu);
        world.player.closeContainer();
        world.player.setGameMode(GameType.SURVIVAL);
        world.hold(Items.DIAMOND, 1);
        world.rightClickCrate();
        world.tick(2);
        // The survival reopen holds a diamond, not a key, so no menu opens even though the crate
        // opened once before.
        assertNull(world.player.containerMenu, "a second open needs another key");
    }

    @Test
    void eachPlayerGetsTheMenuOfTheCrateTheyClicked() throws Exception {
        World world = new World(InitBlocks.BASIC_BOX, true);
        // A second crate 4 blocks along x with its own player, who clicks it empty-handed on the
        // same tick.
        BlockPos other = new BlockPos(4, 64, 0);
        world.level.setBlockAndUpdate(other, InitBlocks.BASIC_BOX.get().defaultBlockState());
        ServerPlayer second = new ServerPlayer(world.level);
        second.setPos(4, 64, 2);
        world.rightClickCrate();
        world.level.getBlockState(other).useItemOn(ItemStack.EMPTY, world.level, second, InteractionHand.MAIN_HAND, new BlockHitResult(other));
        world.tick(2);
        // The first player's menu must belong to the crate they clicked, not to the one clicked
        // after it.
        assertSame(crate(world), assertInstanceOf(BigMysteryCrateMenu.class, world.player.containerMenu).getBlockEntity());
        assertNull(second.containerMenu, "the second player holds no key");
    }

    @Test
    void withoutItsKeyASurvivalPlayerIsToldWhichKeyAndNothingOpens() throws Exception {
        // A wrong item and another crate's key get the same message.
        for (Item held : List.of(Items.DIAMOND, InitItems.TIER1_KEY.get())) {
            World world = World.opened(InitBlocks.BASIC_BOX, false, held);
            assertEquals(List.of("You need a Basic Key to open this crate."), world.player.chat.stream().map(c -> c.getString()).toList());
            assertNull(world.player.screen);
            // The held stack of 2 stays whole.
            assertEquals(2, world.player.getMainHandItem().getCount());
        }
    }

    @Test
    void creativeEditorKeepsThePoolAndCounterThroughSaveAndLoad() throws Exception {
        World world = World.opened(InitBlocks.TIER2_BOX, true, Items.DIAMOND);
        BigMysteryCrateMenu menu = (BigMysteryCrateMenu) world.player.containerMenu;
        assertInstanceOf(BigMysteryCrateScreen.class, world.player.screen);
        // Menu index 81 is the first hotbar slot, after 54 pool and 27 main slots.
        int selectedSlot = 54 + 27;
        menu.clicked(selectedSlot, 0, ClickType.PICKUP, world.player);
        menu.clicked(7, 0, ClickType.PICKUP, world.player);
        // Both held diamonds go into pool slot 7.
        assertEquals(2, crate(world).getItemHandler().getStackInSlot(7).getCount());
        // The counter goes from 1 to 2, checked again after the reload.
        crate(world).incrementCounter();

        var saved = crate(world).saveWithoutMetadata(world.level.registryAccess());
        World reloaded = new World(InitBlocks.TIER2_BOX, true);
        // The saved tag goes into a crate in a fresh world, so the pool and counter must survive a
        // save and load.
        crate(reloaded).loadWithComponents(saved, reloaded.level.registryAccess());
        assertTrue(crate(reloaded).getItemHandler().getStackInSlot(7).is(Items.DIAMOND));
        assertEquals(2, crate(reloaded).getItemHandler().getStackInSlot(7).getCount());
        assertEquals(2, crate(reloaded).getCounter());
    }

    private static Button button(World world, String label) {
        // Throws, failing the test, when no renderable carries the label.
        return world.player.screen.renderables.stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    private static List<String> render(World world) {
        // This GuiGraphics records each draw call as a line of text in drawn.
        GuiGraphics graphics = new GuiGraphics();
        world.player.screen.render(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    @Test
    void editorButtonsMoveTheCounterWithinOneToNine() throws Exception {
        World world = World.opened(InitBlocks.BASIC_BOX, true, Items.DIAMOND);
        // Twelve presses stop at 9, and twelve presses the other way stop at 1.
        for (int i = 0; i < 12; i++) button(world, "+").onPress();
        assertEquals(9, crate(world).getCounter());
        world.tick(1);
        assertTrue(render(world).contains("text Prizes: 9 at 305,47"));
        for (int i = 0; i < 12; i++) button(world, "-").onPress();
        assertEquals(1, crate(world).getCounter());
    }

    @Test
    void counterPacketIsIgnoredOutOfReachOrUnloaded() throws Exception {
        World world = World.opened(InitBlocks.BASIC_BOX, true, Items.DIAMOND);
        Button plus = button(world, "+");
        // At x 9 the player is out of reach, so the press leaves the counter at 1.
        world.player.setPos(9, 64, 0);
        plus.onPress();
        assertEquals(1, crate(world).getCounter());
        world.player.setPos(2, 64, 0);
        // Back in reach, an unloaded crate chunk also makes the packet be ignored.
        world.level.unloadChunk(World.POS);
        plus.onPress();
        assertEquals(1, crate(world).getCounter());
    }

    @Test
    void viewOnlyEditorHidesTheButtonsAndTheLabel() throws Exception {
        World world = World.opened(InitBlocks.BASIC_BOX, true, Items.DIAMOND);
        world.player.setGameMode(GameType.SURVIVAL);
        // The screen renders once in survival before the frame that is checked.
        render(world);
        List<String> drawn = render(world);
        assertFalse(button(world, "+").visible || button(world, "-").visible);
        assertTrue(drawn.stream().noneMatch(line -> line.contains("Prizes") || line.contains("[+]")), drawn.toString());
    }

    /**
     * Two ticks after the click the menu is open.
     */
    private static void reopenWith(World world, Item held) {
        world.player.closeContainer();
        world.hold(held, 1);
        world.rightClickCrate();
        world.tick(2);
    }

    @Test
    void epicCrateDrawsEpicItemsThatAreNotExcluded() throws Exception {
        // Holding the basic key in creative here opens the pool editor, where pool slot 30
        // receives a diamond.
        World world = World.opened(InitBlocks.EPIC_BOX, true, InitItems.BASIC_KEY.get());
        world.player.containerMenu.setCarried(new ItemStack(Items.DIAMOND));
        world.player.containerMenu.clicked(30, 0, ClickType.PICKUP, world.player);
        // Eight increments take the counter from 1 to 9, filling every prize slot.
        for (int i = 0; i < 8; i++) crate(world).incrementCounter();
        reopenWith(world, InitItems.EPIC_KEY.get());
        // After an epic roll the pool also holds an enchanted golden apple, an epic-rarity item
        // nobody placed.
        assertTrue(crate(world).getItemsList().stream().anyMatch(stack -> stack.is(Items.ENCHANTED_GOLDEN_APPLE)));

        reopenWith(world, Items.DIAMOND);
        // With a diamond held the exclusion list opens instead, already holding a command block in
        // slot 0.
        assertTrue(world.player.containerMenu.slots.get(0).getItem().is(Items.COMMAND_BLOCK), "the exclusion list opens without the basic key");
        world.player.containerMenu.setCarried(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE));
        // Slot 20 of the exclusion list receives the enchanted golden apple.
        world.player.containerMenu.clicked(20, 0, ClickType.PICKUP, world.player);
        // A second roll checks that rolling again neither duplicates the diamond stack nor brings
        // excluded items back.
        for (int roll = 0; roll < 2; roll++) {
            reopenWith(world, InitItems.EPIC_KEY.get());
            assertEquals(9, prizes(world).size());
            for (ItemStack prize : prizes(world)) {
                assertTrue(prize.is(Items.DIAMOND) || prize.getRarity() == Rarity.EPIC, prize.getHoverName().getString());
                assertFalse(prize.is(Items.ENCHANTED_GOLDEN_APPLE) || prize.is(Items.COMMAND_BLOCK));
            }
            List<ItemStack> pool = crate(world).getItemsList();
            assertEquals(1, pool.stream().filter(stack -> stack.is(Items.DIAMOND)).count(), "the pool keeps one diamond stack");
            assertTrue(pool.stream().anyMatch(stack -> stack.is(InitItems.EPIC_KEY.get())));
            assertTrue(pool.stream().noneMatch(stack -> stack.is(Items.ENCHANTED_GOLDEN_APPLE) || stack.is(Items.COMMAND_BLOCK)));
        }
    }
}
