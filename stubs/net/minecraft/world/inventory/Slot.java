// Stand-in for Minecraft's Slot: one slot of a container, placed in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    public final int x;
    public final int y;
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }
    public int getContainerSlot() { return slot; }
    public ItemStack getItem() { return container.getItem(slot); }
    public void set(ItemStack stack) { container.setItem(slot, stack); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public boolean hasItem() { return !getItem().isEmpty(); }
    // Containers here are saved only when asked.
    public void setChanged() {}
    public ItemStack remove(int amount) {
        ItemStack removed = getItem().split(amount);
        if (getItem().isEmpty()) set(ItemStack.EMPTY);
        return removed;
    }
    /**
     * Only the stack's own limit counts. Minecraft also caps it at the slot's limit, which comes
     * from its container.
     */
    public int getMaxStackSize(ItemStack stack) { return stack.getMaxStackSize(); }
}
