/*
 * Builds the prize-roll menu: on the server the constructor fills the first counter prize slots
 * with copies of stacks drawn at random from the pool, then lays a 3 by 3 prize grid over the
 * player's main inventory and hotbar. Draws are with replacement and copy the stack, so one pool
 * stack can fill several slots while the pool itself is not changed.
 */
package com.prinevex.mysterycrates.crates.menus;

import com.prinevex.mysterycrates.crates.InitMenus;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The prize roll: counter of its 9 slots get copies of stacks drawn at random from the crate's
 * pool, laid out as in the dispenser screen.
 */
public class MysteryCrateMenu extends AbstractContainerMenu {
    private static final int PRIZE_SLOTS = 9;
    private final BlockPos pos;

    /**
     * Client side: the prizes come from the server with the slot sync, so the pool is empty.
     */
    public MysteryCrateMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        // The empty pool and a counter of 0 make the main constructor roll nothing.
        this(containerId, playerInventory, new ItemStackHandler(PRIZE_SLOTS), new ArrayList<>(), extraData.readBlockPos(), 0);
    }

    public MysteryCrateMenu(int containerId, Inventory playerInventory, ItemStackHandler prizes, ArrayList<ItemStack> pool, BlockPos pos, int counter) {
        super(InitMenus.MYSTERY_CRATE_MENU.get(), containerId);
        this.pos = pos;
        // Skipping an empty pool keeps nextInt from ever getting a bound of 0.
        if (!pool.isEmpty()) {
            RandomSource random = playerInventory.player.level().getRandom();
            // counter must stay within 0 to 9 to fit the prize handler; with a pool of 3 and
            // counter 2, two calls to nextInt(3) pick the stacks, possibly the same one twice.
            for (int i = 0; i < counter; i++) {
                prizes.setStackInSlot(i, pool.get(random.nextInt(pool.size())).copy());
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Prize slot col + row * 3 sits at 62 + 18 * col, 17 + 18 * row on the dispenser
                // grid, so slot 4 is the centre at 80, 35.
                addSlot(new SlotItemHandler(prizes, col + row * 3, 62 + col * 18, 17 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices 9 to 35 follow the hotbar's 0 to 8, hence the added 9;
                // the hotbar row below sits at y 142.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        // A prize goes to the player slots from the last hotbar slot backwards, so a single
        // quick-moved prize lands in inventory slot 8.
        boolean done = index < PRIZE_SLOTS
                ? moveItemStackTo(stack, PRIZE_SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, PRIZE_SLOTS, false);
        if (!done) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        }
        slot.setChanged();
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        return player.canInteractWithBlock(pos, 4.0);
    }
}
