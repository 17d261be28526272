// Stand-in for Minecraft's GuiGraphics: records what a screen draws, and where, so a run can read it.
package net.minecraft.client.gui;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class GuiGraphics {
    // Host: what was drawn, as "kind what at x,y".
    public final List<String> drawn = new ArrayList<>();
    private int offsetX, offsetY;
    // Host: the pose translation around labels.
    public void translate(int x, int y) { offsetX += x; offsetY += y; }
    private void record(String what, int x, int y) { drawn.add(what + " at " + (x + offsetX) + "," + (y + offsetY)); }
    public void blit(ResourceLocation texture, int x, int y, int uOffset, int vOffset, int width, int height) { record("texture " + texture + " " + width + "x" + height, x, y); }
    /**
     * Returns x unchanged, where Minecraft returns the x after the drawn text.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { record("text " + text, x, y); return x; }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }
    public void renderItem(ItemStack stack, int x, int y) { record("item " + stack.getCount() + " " + stack.getHoverName().getString(), x, y); }
    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        record("tooltip " + stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream()
                .map(Component::getString).collect(Collectors.joining(" | ")), x, y);
    }
}
