/*
 * Client screen for the large crate menu. It draws a 256×256 background with the title and
 * inventory label. When the menu is not view-only, it also shows a prize counter and two buttons.
 * The buttons send increment or decrement packets for the crate's block position, and the
 * displayed counter is read back from the menu's getCounter.
 */
package com.prinevex.mysterycrates.crates.screen;

import com.prinevex.mysterycrates.crates.UpdateCounterPacket;
import com.prinevex.mysterycrates.crates.menus.BigMysteryCrateMenu;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class BigMysteryCrateScreen extends AbstractContainerScreen<BigMysteryCrateMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("mysterycrates", "textures/gui/54x_inventory.png");

    private Button incrementButton;
    private Button decrementButton;

    public BigMysteryCrateScreen(BigMysteryCrateMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 256;
        // The size matches the full 256×256 background texture that renderBg blits.
        this.imageHeight = 256;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
        // The title is drawn after super.render and outside renderLabels, so it uses absolute
        // coordinates offset by leftPos and topPos.
        int titleColor = 0xFFD700;
        guiGraphics.drawString(this.font, this.title, leftPos + 8, topPos + 6, titleColor, false);

        // Visibility is reapplied every frame, so it follows the menu's view-only state after the
        // screen is built.
        incrementButton.visible = !menu.isViewOnly();
        decrementButton.visible = !menu.isViewOnly();
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {

        Component inventoryTitle = Component.translatable("container.inventory")
                .withStyle(ChatFormatting.GOLD);
        // Coordinates here are relative to the GUI origin, and 129 places the label above the
        // player inventory section.
        guiGraphics.drawString(font, inventoryTitle, 8, 129, 0xFFD700, false);



// In view-only mode the counter is hidden, matching the hidden buttons.
if(!menu.isViewOnly()) {
    int counter = menu.getCounter();
    String text = Component.translatable("text.prizesnumber").getString();
    guiGraphics.drawString(this.font, text + counter, 180, 10, 0xFFFFFF, false);
}


    }

    @Override
    protected void init() {
        super.init();


        // Centring uses a 176×166 frame rather than imageWidth and imageHeight. This replaces the
        // origin computed by super.init, and the button bounds below are offset from this origin.
        this.leftPos = (this.width - 176) / 2;
        this.topPos = (this.height - 166) / 2;

        // Botón + (sumar)
        this.incrementButton = Button.builder(Component.literal("+"), button -> {
            // Clicking sends the crate's block position with true meaning increment. The screen
            // does not change the counter itself, and the new value only appears once the menu
            // reports it through getCounter.
            PacketDistributor.sendToServer(
                    new UpdateCounterPacket(this.menu.getBlockEntity().getBlockPos(), true)
            );
        }).bounds(this.leftPos + 230, this.topPos + 30, 20, 20).build();

        // Botón - (restar)
        this.decrementButton = Button.builder(Component.literal("-"), button -> {
            PacketDistributor.sendToServer(
                    new UpdateCounterPacket(this.menu.getBlockEntity().getBlockPos(), false)
            );
        }).bounds(this.leftPos + 200, this.topPos + 30, 20, 20).build();

        // Both buttons are registered as renderable widgets, so they draw and receive clicks. The
        // render method then switches their visibility.
        this.addRenderableWidget(incrementButton);
        this.addRenderableWidget(decrementButton);
    }
}
