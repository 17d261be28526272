// Stand-in for Minecraft's AbstractContainerScreen: centred in the window, drawing background, widgets, slots and labels.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    public int width;
    public int height;
    protected Font font;
    protected final T menu;
    protected final Component title;
    protected final Component playerInventoryTitle;
    // Host: the widgets that init added, in order.
    public final List<Button> renderables = new ArrayList<>();
    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.menu = menu;
        this.title = title;
        this.playerInventoryTitle = playerInventory.getDisplayName();
    }
    // Host: the client showing the screen in a window of this GUI size.
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.font = new Font();
        renderables.clear();
        init();
    }
    protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
    protected <W extends Button> W addRenderableWidget(W widget) { renderables.add(widget); return widget; }
    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
        for (Button widget : renderables) widget.render(guiGraphics, mouseX, mouseY, partialTick);
        for (Slot slot : menu.slots) { if (slot.hasItem()) guiGraphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y); }
        guiGraphics.translate(leftPos, topPos);
        renderLabels(guiGraphics, mouseX, mouseY);
        guiGraphics.translate(-leftPos, -topPos);
    }
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(font, title, 8, 6, 0x404040, false);
        guiGraphics.drawString(font, playerInventoryTitle, 8, imageHeight - 94, 0x404040, false);
    }
    protected void renderTooltip(GuiGraphics guiGraphics, int x, int y) {
        // The hover test covers exactly the 16 by 16 slot and ignores any carried stack, unlike
        // Minecraft, whose hover area reaches one pixel past each edge and which shows no slot
        // tooltip while an item is carried.
        for (Slot slot : menu.slots) {
            int slotX = leftPos + slot.x, slotY = topPos + slot.y;
            if (slot.hasItem() && x >= slotX && x < slotX + 16 && y >= slotY && y < slotY + 16) { guiGraphics.renderTooltip(font, slot.getItem(), x, y); }
        }
    }
}
