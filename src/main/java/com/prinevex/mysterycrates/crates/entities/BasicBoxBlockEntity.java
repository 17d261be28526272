/*
 * Stores a crate's 54-slot inventory, a counter from 1 to 9 and a transient state, and builds the
 * menu that matches the state the block set. State 1 yields the draw menu over the non-empty
 * stacks and resets to 0, state 2 yields the 54-slot editing menu, and any other state yields
 * none. The counter is saved with the inventory and sent to clients in the update tag after each
 * change. Menus reach it through ContainerData.
 */
package com.prinevex.mysterycrates.crates.entities;

import com.prinevex.mysterycrates.crates.InitEntities;
import com.prinevex.mysterycrates.crates.InitSounds;
import com.prinevex.mysterycrates.crates.menus.BigMysteryCrateMenu;
import com.prinevex.mysterycrates.crates.menus.MysteryCrateMenu;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class BasicBoxBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * 0 is idle, 1 a keyed opening, 2 creative editing and 3 a refused opening, as set by the
     * block. It is not saved, so a reloaded crate starts at 0.
     */
    protected int state;

    public void setState(int state) {
        this.state = state;
    }


    public int getState() {
        return state;
    }


    public BasicBoxBlockEntity(BlockPos pos, BlockState state) {
        // Used for the basic crate; subclasses pass their own type through the other constructor.
        super(InitEntities.BASIC_BOX.get(), pos, state);

    }

    public BasicBoxBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);

    }

    public void playSound() {
        // Passing null as the player plays the sound to every nearby player, including the one who
        // opened the crate.
        if (level != null && !level.isClientSide()) {
            level.playSound(null, worldPosition, InitSounds.CRATE_OPEN.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
        }

    }

    public BlockEntityType<?> getType() {
        return InitEntities.BASIC_BOX.get();
    }

    public ItemStackHandler getItemHandler() {

        return itemHandler;
    }

    /**
     * Edits made through any menu mark the entity dirty, so the contents get saved.
     */
    protected final ItemStackHandler itemHandler = new ItemStackHandler(54) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        if (state == 1) {
            // Reset before the menu is built, so a later tick without a new keyed click gets no
            // draw menu.
            state = 0;
            playSound();
            // The draw menu gets a fresh 9-slot handler instead of the stored inventory, together
            // with the item list and the current counter.
            return new MysteryCrateMenu(containerId, playerInventory, new ItemStackHandler(9), getItemsList(), getBlockPos(), counter);
        } else if (state == 2) {
            // Creative editing works directly on the stored 54 slots.
            return new BigMysteryCrateMenu(containerId, playerInventory, itemHandler, this);
        } else {
            return null;
        }
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.mysterycrates.basic_box");
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);

        // getCompound and getInt give an empty tag and 0 when their keys are absent, so a tag
        // without "Counter" loads the counter as 0.
        CompoundTag inventoryTag = tag.getCompound("inventory");

        itemHandler.deserializeNBT(registries, inventoryTag);
        counter = tag.getInt("Counter");

    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("inventory", itemHandler.serializeNBT(registries));
        tag.putInt("Counter", counter);
    }


    /**
     * Non-empty stacks in slot order; an empty crate gives an empty list.
     */
    public ArrayList<ItemStack> getItemsList() {
        ArrayList<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (!stack.isEmpty()) {
                items.add(stack);
            }
        }
        return items;
    }

    protected int counter = 1;           // should default to 1
    private static final int MIN_VALUE = 1;
    private static final int MAX_VALUE = 9;

    /**
     * Stops at MAX_VALUE. From 9 nothing changes and no update is sent; from 3 the counter becomes
     * 4, is marked for saving and is synced.
     */
    public void incrementCounter() {
        if (counter < MAX_VALUE) {
            counter++;
            setChanged(); // marks the block entity to be saved
            syncCounter();
        }

    }

    /**
     * Mirror of incrementCounter that stops at MIN_VALUE, so from 1 nothing happens.
     */
    public void decrementCounter() {
        if (counter > MIN_VALUE) {
            counter--;
            setChanged();
            syncCounter();
        }

    }


    public int getCounter() {
        return counter;
    }

    // Sends a block update so clients receive the counter
    private void syncCounter() {
        if (level != null && !level.isClientSide) {
            // UPDATE_ALL triggers a neighbour update and sends the change to clients.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }

    }

    // Include the counter in the client sync data
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        // Uses the same key as saveAdditional, so handleUpdateTag reads it the same way as a load.
        tag.putInt("Counter", counter);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        super.handleUpdateTag(tag, registries);
        // Reads back what getUpdateTag wrote on the server.
        counter = tag.getInt("Counter");
    }


    public ContainerData getContainerData() {
        // The single data slot ignores its index and maps straight to counter. set skips both the
        // 1 to 9 bounds and the block update that the step methods send.
        return new ContainerData() {
            @Override
            public int get(int index) {
                return counter;
            }

            @Override
            public void set(int index, int value) {
                counter = value;
            }

            @Override
            public int getCount() {
                return 1;
            }

        };
    }

}
