// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;

public class Item {
    public static final int DEFAULT_MAX_STACK_SIZE = 64;
    final Rarity rarity;
    final int maxStackSize;
    final Map<DataComponentType<?>, Object> components;
    /**
     * Rarity and stack size are kept as plain fields rather than as data components, as Minecraft
     * keeps them. Setting a component on a stack therefore changes neither.
     */
    public Item(Properties properties) { rarity = properties.rarity; maxStackSize = properties.maxStackSize; components = properties.components; }
    public String getDescriptionId() { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return "item." + id.namespace() + "." + id.path(); }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) { return false; }
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) { return false; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {}
    // No enchantments exist in this stand-in, so nothing glints unless an item says so.
    public boolean isFoil(ItemStack stack) { return false; }
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
    public static class Properties {
        private Rarity rarity = Rarity.COMMON;
        private int maxStackSize = DEFAULT_MAX_STACK_SIZE;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        // Item entities do not exist in this stand-in, so there is nothing to burn.
        public Properties fireResistant() { return this; }
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
    }
}
