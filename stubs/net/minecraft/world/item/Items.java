// Stand-in for Minecraft's Items: the vanilla items the mod names, with their real rarity, and two for tries.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", Rarity.COMMON);
    public static final Item DIAMOND = register("diamond", Rarity.COMMON);
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", Rarity.EPIC);
    public static final Item COMMAND_BLOCK = register("command_block", Rarity.EPIC);
    public static final Item BARRIER = register("barrier", Rarity.EPIC);
    public static final Item STRUCTURE_BLOCK = register("structure_block", Rarity.EPIC);
    public static final Item STRUCTURE_VOID = register("structure_void", Rarity.EPIC);
    public static final Item REPEATING_COMMAND_BLOCK = register("repeating_command_block", Rarity.EPIC);
    public static final Item CHAIN_COMMAND_BLOCK = register("chain_command_block", Rarity.EPIC);
    public static final Item COMMAND_BLOCK_MINECART = register("command_block_minecart", Rarity.EPIC);
    public static final Item JIGSAW = register("jigsaw", Rarity.EPIC);
    public static final Item LIGHT = register("light", Rarity.EPIC);
    public static final Item DEBUG_STICK = register("debug_stick", Rarity.EPIC);
    /**
     * Each item here is a plain Item that stacks to 64. So the command blocks get item.
     * description ids rather than block. ones, and the debug stick stacks, unlike Minecraft.
     */
    private static Item register(String name, Rarity rarity) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties().rarity(rarity))); }
}
