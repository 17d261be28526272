// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots, clicks and the carried stack.
package net.minecraft.world.inventory;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;
    // Host: the client's copy of this menu, which broadcastChanges keeps in step.
    public AbstractContainerMenu clientMenu;
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { return menuType; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack carried) { this.carried = carried; }
    // Sends the changed slots and data slots to the client menu.
    public void broadcastChanges() {
        if (clientMenu == null) return;
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            Slot clientSlot = clientMenu.slots.get(i);
            // Client slots hold copies, so this identity test treats every non-empty slot as
            // changed and copies it again on each call. Minecraft compares contents and sends only
            // slots that changed.
            if (clientSlot.getItem() != stack) clientSlot.set(stack.copy());
        }
        for (int i = 0; i < dataSlots.size(); i++) {
            for (int j = 0; j < dataSlots.get(i).getCount(); j++) { clientMenu.dataSlots.get(i).set(j, dataSlots.get(i).get(j)); }
        }
    }
    // Button 0 is a left click, 1 a right click; the items' own behaviour goes first.
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // quickMoveStack runs only once, and any click type other than QUICK_MOVE is handled as a
        // pickup. Minecraft repeats the quick move while it keeps moving the same item, and it has
        // more click types.
        if (clickType == ClickType.QUICK_MOVE) { quickMoveStack(player, slotId); return; }
        Slot slot = slots.get(slotId);
        ItemStack inSlot = slot.getItem();
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        SlotAccess cursor = new SlotAccess() {
            @Override public ItemStack get() { return carried; }
            @Override public boolean set(ItemStack stack) { carried = stack; return true; }
        };
        if (carried.overrideStackedOnOther(slot, action, player) || inSlot.overrideOtherStackedOnMe(carried, slot, action, player, cursor)) { return; }
        if (carried.isEmpty()) {
            if (!inSlot.isEmpty()) { carried = slot.remove(action == ClickAction.PRIMARY ? inSlot.getCount() : (inSlot.getCount() + 1) / 2); }
        } else if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried)) {
            int amount = Math.min(action == ClickAction.PRIMARY ? carried.getCount() : 1, slot.getMaxStackSize(carried) - inSlot.getCount());
            if (amount > 0 && inSlot.isEmpty()) {
                slot.set(carried.split(amount));
            } else if (amount > 0) {
                inSlot.grow(amount);
                carried.shrink(amount);
                slot.setChanged();
            }
        } else {
            // Slot.mayPlace is never asked here or in moveItemStackTo, unlike Minecraft.
            slot.set(carried);
            carried = inSlot;
        }
    }
    // Merges into matching stacks first, then fills empty slots.
    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < endIndex - startIndex && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverseDirection ? endIndex - 1 - n : startIndex + n);
                ItemStack inSlot = slot.getItem();
                if (pass == 0 && !inSlot.isEmpty() && ItemStack.isSameItemSameComponents(inSlot, stack)) {
                    int amount = Math.min(stack.getCount(), slot.getMaxStackSize(inSlot) - inSlot.getCount());
                    if (amount > 0) {
                        inSlot.grow(amount);
                        stack.shrink(amount);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && inSlot.isEmpty()) {
                    slot.set(stack.split(slot.getMaxStackSize(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
