/*
 * Draws the prize-roll menu over the vanilla dispenser background, leaving slots, items and the
 * title to the base screen and adding hover tooltips after them.
 */
package com.prinevex.mysterycrates.crates.screen;

import com.prinevex.mysterycrates.crates.menus.MysteryCrateMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen of the prize roll, drawn over the game's own dispenser background.
 */
public class MysteryCrateScreen extends AbstractContainerScreen<MysteryCrateMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/dispenser.png");

    public MysteryCrateScreen(MysteryCrateMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The image is copied from the texture's top-left at the screen's default size, so its
        // grid lines up with the slot positions the menu sets.
        guiGraphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Tooltips come last so they draw over the slots and items.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
