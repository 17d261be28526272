package com.prinevex.mysterycrates;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;

/** The mod loaded as the example loads it, a level with one block and a player beside it. */
class World {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    World(Supplier<? extends Block> block, boolean creative) throws Exception {
        // The mod loads before block.get() is called, so that call can see what the mod has set
        // up.
        ModLoader.load(MysteryCrates.class);
        level.setBlockAndUpdate(POS, block.get().defaultBlockState());
        // Two blocks east of the crate, at the crate's height.
        player.setPos(2, 64, 0);
        player.setGameMode(creative ? GameType.CREATIVE : GameType.SURVIVAL);
    }

    ItemStack hold(Item item, int count) {
        // Overwrites the selected slot outright, dropping whatever it held.
        player.getInventory().setItem(player.getInventory().selected, new ItemStack(item, count));
        return player.getMainHandItem();
    }

    void rightClickCrate() {
        level.getBlockState(POS).useItemOn(player.getMainHandItem(), level, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    /** A right-click on the crate with two of the item held, and the two ticks until its menu opens. */
    static World opened(Supplier<? extends Block> block, boolean creative, Item held) throws Exception {
        World world = new World(block, creative);
        world.hold(held, 2);
        world.rightClickCrate();
        world.tick(2);
        return world;
    }
}
