// Stand-in for NeoForge's SlotItemHandler: a menu slot over an item handler's slot.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final ItemStackHandler itemHandler;
    public SlotItemHandler(ItemStackHandler itemHandler, int index, int xPosition, int yPosition) {
        // Passes a null container, where NeoForge passes a shared empty inventory.
        super(null, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
    }
    @Override public ItemStack getItem() { return itemHandler.getStackInSlot(getContainerSlot()); }
    @Override public void set(ItemStack stack) { itemHandler.setStackInSlot(getContainerSlot(), stack); }
}
