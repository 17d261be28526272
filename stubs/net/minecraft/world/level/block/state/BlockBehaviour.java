// Stand-in for Minecraft's BlockBehaviour: what a block does when used or ticked.
package net.minecraft.world.level.block.state;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    /**
     * The properties are dropped, so no block here has strength, sound or other settings.
     */
    protected BlockBehaviour(Properties properties) {}
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    @Nullable
    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }
    public static class Properties {
        public static Properties of() { return new Properties(); }
        // Breaking blocks and explosions are not part of this stand-in.
        public Properties strength(float destroyTime, float explosionResistance) { return this; }
    }
}
