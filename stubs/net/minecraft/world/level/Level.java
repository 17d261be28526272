// Stand-in for Minecraft's Level: block states and block entities by position, in loaded chunks.
package net.minecraft.world.level;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.ticks.TickPriority;

public abstract class Level {
    public final boolean isClientSide;
    protected final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();
    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    public RandomSource getRandom() { return random; }
    @Nullable
    public BlockState getBlockState(BlockPos pos) { return states.get(pos); }
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    // Placing a block loads its chunk; an EntityBlock gets its block entity.
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        states.put(pos, state);
        loadedChunks.add(chunk(pos));
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) { blockEntity.setLevel(this); blockEntities.put(pos, blockEntity); }
        }
        // This always returns true, even when the state is unchanged, a case for which Minecraft
        // returns false.
        return true;
    }
    public boolean isLoaded(BlockPos pos) { return loadedChunks.contains(chunk(pos)); }
    // Host helper: unloads the chunk that holds pos.
    public void unloadChunk(BlockPos pos) { loadedChunks.remove(chunk(pos)); }
    private static long chunk(BlockPos pos) { return ((long) (pos.x() >> 4) << 32) | ((pos.z() >> 4) & 0xFFFFFFFFL); }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Clients here share the server's world, so nothing is sent.
    }
    public abstract void scheduleTick(BlockPos pos, Block block, int delay, TickPriority priority);
    public abstract void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
}
