/*
 * Epic crate entity whose draw pool is rebuilt on each keyed opening. The pool is the stored
 * stacks not of epic rarity plus one of each registered epic item not on the shared exclusion
 * list, and it is written back into the inventory. The entity also keeps a second 54-slot handler
 * seeded with the excluded items. In creative editing, the menu shows the real inventory only when
 * the player holds BASIC_KEY, and this second handler otherwise.
 */
package com.prinevex.mysterycrates.crates.entities;

import com.prinevex.mysterycrates.crates.InitEntities;
import com.prinevex.mysterycrates.crates.InitItems;
import com.prinevex.mysterycrates.crates.menus.BigMysteryCrateMenu;
import com.prinevex.mysterycrates.crates.menus.MysteryCrateMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class EpicBoxBlockEntity extends BasicBoxBlockEntity {
    /**
     * Slots 0 to 9 receive the items of badItems at construction; this handler is not saved with
     * the entity.
     */
    ItemStackHandler baditemHandler = new ItemStackHandler(54);

    /**
     * Static, so every epic crate shares one list; setBadItems replaces its contents.
     */
    private static ArrayList<Item> badItems = new ArrayList<>(List.of(Items.COMMAND_BLOCK, Items.BARRIER, Items.STRUCTURE_BLOCK, Items.STRUCTURE_VOID, Items.REPEATING_COMMAND_BLOCK, Items.CHAIN_COMMAND_BLOCK, Items.COMMAND_BLOCK_MINECART, Items.JIGSAW, Items.LIGHT, Items.DEBUG_STICK));


    public EpicBoxBlockEntity(BlockPos pos, BlockState state) {
        super(InitEntities.EPIC_BOX.get(), pos, state);
        setBaditemHandler();
    }

    @Override
    public BlockEntityType<?> getType() {
        return InitEntities.EPIC_BOX.get();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.mysterycrates.epic_box");
    }


    @Override
    public ArrayList<ItemStack> getItemsList() {
        // Refills the shared list from this crate's handler before the registry pass below filters
        // against it.
        setBadItems();
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            // Stored epic stacks are cleared first, so epic items in the pool come only from the
            // registry pass, one of each.
            if (stack.getRarity() == Rarity.EPIC) {
                itemHandler.setStackInSlot(i, ItemStack.EMPTY);
            }
        }
        ArrayList<ItemStack> items = new ArrayList<>();
        items.addAll(super.getItemsList());

        for (Item item : BuiltInRegistries.ITEM) {
            // A fresh stack of one has its item's default rarity, so that rarity decides
            // membership.
            ItemStack stack = new ItemStack(item, 1);
            if (stack.getRarity() == Rarity.EPIC && !badItems.contains(item) &&
                    items.stream().noneMatch(st -> st.getItem() == item)) {
                items.add(stack);
            }

        }
        // Written back from slot 0, at most 54 slots, and the slots after them emptied, so a kept
        // stack is not left behind in its old slot as well. For example, 3 kept stacks plus 60
        // epic items return 63 entries but store 54.
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i, i < items.size() ? items.get(i) : ItemStack.EMPTY);
        }
        return items;
    }

    public void setBaditemHandler() {
        for (Item item : badItems) {
            // indexOf returns the first position, so a repeated item writes to the slot of its
            // first occurrence; a position past the 54 slots ends the loop.
            if (badItems.indexOf(item) >= baditemHandler.getSlots()) {
                break;
            }
            ItemStack stack = new ItemStack(item, 1);
            baditemHandler.setStackInSlot(badItems.indexOf(item), stack);

        }


    }

    public void setBadItems() {
        // Rebuilds the list from every slot of this crate's handler, empty ones included, so the
        // list ends with 54 entries.
        badItems.clear();
        for (int i = 0; i < baditemHandler.getSlots(); i++) {
            badItems.add(baditemHandler.getStackInSlot(i).getItem());
        }

    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        if (state == 1) {
            state = 0;
            playSound();
            return new MysteryCrateMenu(containerId, playerInventory, new ItemStackHandler(9), getItemsList(), getBlockPos(), counter);
        } else if (state == 2) {
            // With BASIC_KEY in the main hand the editing menu shows the stored inventory;
            // otherwise it edits the exclusion handler.
            if (player.getMainHandItem().getItem() == InitItems.BASIC_KEY.get()) {
                return new BigMysteryCrateMenu(containerId, playerInventory, itemHandler, this);
            } else {
                return new BigMysteryCrateMenu(containerId, playerInventory, baditemHandler, this);
            }

        } else {
            return null;
        }
    }

}
