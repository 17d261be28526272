// Stand-in for Minecraft's Player: position, inventory, the open menu and the messages shown.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player {
    private static final double BLOCK_REACH = 4.5;
    private static final double EYE_HEIGHT = 1.62;
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private double x, y, z;
    private boolean shiftKeyDown;
    public AbstractContainerMenu containerMenu;
    // Host: the chat lines and action-bar lines this player was shown.
    public final List<Component> chat = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();
    protected Player(Level level) { this.level = level; }
    public abstract boolean isCreative();
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isCrouching() { return shiftKeyDown; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.getItem(40); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    // Eyes to the nearest point of the block, within reach plus the margin.
    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        // Reach is fixed at 4.5, and the eyes stay at 1.62 even when crouching. Minecraft reads
        // reach from a player attribute and lowers the eyes while the player crouches.
        double dx = Math.max(Math.max(pos.x() - x, x - pos.x() - 1), 0);
        double dy = Math.max(Math.max(pos.y() - y - EYE_HEIGHT, y + EYE_HEIGHT - pos.y() - 1), 0);
        double dz = Math.max(Math.max(pos.z() - z, z - pos.z() - 1), 0);
        return dx * dx + dy * dy + dz * dz < (BLOCK_REACH + distance) * (BLOCK_REACH + distance);
    }
    public void sendSystemMessage(Component message) { chat.add(message); }
    public void displayClientMessage(Component message, boolean overlay) { (overlay ? actionBar : chat).add(message); }
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(this, blockPosition(), sound, SoundSource.PLAYERS, volume, pitch); }
}
