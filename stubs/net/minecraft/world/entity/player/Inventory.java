// Stand-in for Minecraft's Inventory: 36 main slots (0 to 8 the hotbar), 4 armour slots and the offhand (40).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public final Player player;
    public int selected;
    private final ItemStack[] items = new ItemStack[41];
    public Inventory(Player player) { this.player = player; Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    /**
     * An index above 40 throws here, while Minecraft's Inventory returns an empty stack from
     * getItem and ignores setItem.
     */
    @Override public ItemStack getItem(int slot) { return items[slot]; }
    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack removeItem(int slot, int count) {
        ItemStack removed = items[slot].split(count);
        if (items[slot].isEmpty()) items[slot] = ItemStack.EMPTY;
        return removed;
    }
    public ItemStack getSelected() { return items[selected]; }
    public Component getDisplayName() { return Component.translatable("container.inventory"); }
}
