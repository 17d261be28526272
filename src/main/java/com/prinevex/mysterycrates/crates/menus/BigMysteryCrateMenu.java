/*
 * Builds a crate's pool editor menu: 54 pool slots in a 6 by 9 grid, then the player's 27 main and
 * 9 hotbar slots, then one data slot holding the prize count. On the server the counter data is
 * the block entity's own, so the client copy follows it through the menu's data sync; on the
 * client the pool and the data start empty and the server fills them. Shift-clicks move stacks
 * between the pool and the player slots.
 */
package com.prinevex.mysterycrates.crates.menus;

import com.prinevex.mysterycrates.crates.InitMenus;
import com.prinevex.mysterycrates.crates.entities.BasicBoxBlockEntity;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Creative editor over a crate's 54-slot pool, with the prize counter as a data slot. Players
 * outside creative only view it.
 */
public class BigMysteryCrateMenu extends AbstractContainerMenu {
    /**
     * Pool slots take menu indices 0 to 53 and player slots 54 to 89, so this value also splits
     * the two sides in quickMoveStack.
     */
    private static final int POOL_SLOTS = 54;
    private final BasicBoxBlockEntity blockEntity;
    private final ContainerData data;
    private final Player player;

    /**
     * Client side: the crate is found at the position the server wrote; the pool and the counter
     * are filled by the server's sync.
     */
    public BigMysteryCrateMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        // The crate position must be the first value in the buffer, as it is read here before
        // anything else.
        this(containerId, playerInventory, new ItemStackHandler(POOL_SLOTS),
                (BasicBoxBlockEntity) playerInventory.player.level().getBlockEntity(extraData.readBlockPos()),
                new SimpleContainerData(1));
    }

    public BigMysteryCrateMenu(int containerId, Inventory playerInventory, ItemStackHandler itemHandler, BasicBoxBlockEntity blockEntity) {
        this(containerId, playerInventory, itemHandler, blockEntity, blockEntity.getContainerData());
    }

    private BigMysteryCrateMenu(int containerId, Inventory playerInventory, ItemStackHandler itemHandler, BasicBoxBlockEntity blockEntity, ContainerData data) {
        super(InitMenus.BIG_MYSTERY_CRATE_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;
        this.player = playerInventory.player;
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                // Slot col + row * 9 fills the pool row by row; row 2, column 3 is pool slot 21,
                // drawn at 62, 54.
                addSlot(new SlotItemHandler(itemHandler, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory slots are 9 to 35 in the player's Inventory, after the hotbar's 0
                // to 8, hence the added 9.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar sits 4 pixels below the last main row, which ends at y 194.
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 198));
        }
        addDataSlots(data);
    }

    public int getCounter() {
        // On the client this is the last synced value, 0 before the first sync.
        return data.get(0);
    }

    public BasicBoxBlockEntity getBlockEntity() {
        return blockEntity;
    }

    /**
     * Only creative players change the prize count.
     */
    public boolean isViewOnly() {
        return !player.isCreative();
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        // A pool stack goes to the player slots, filled from the last hotbar slot backwards; a
        // player stack goes into the pool from slot 0.
        boolean done = index < POOL_SLOTS
                ? moveItemStackTo(stack, POOL_SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, POOL_SLOTS, false);
        if (!done) {
            // Returning EMPTY when nothing moved tells the caller to stop repeating the move.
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
        return player.canInteractWithBlock(blockEntity.getBlockPos(), 4.0);
    }
}
