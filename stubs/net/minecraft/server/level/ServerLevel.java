// Stand-in for Minecraft's ServerLevel: runs scheduled block ticks and the players' menus, and records the sounds played.
package net.minecraft.server.level;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.ticks.TickPriority;

public class ServerLevel extends Level {
    private record ScheduledTick(BlockPos pos, Block block, long time, TickPriority priority) {}
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {};
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    // Host: the players in this level, and each sound played in it, in order.
    public final List<ServerPlayer> players = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private long gameTime;
    public ServerLevel() { super(false); }
    public HolderLookup.Provider registryAccess() { return registries; }
    /**
     * This adds a repeat for the same position and block; Minecraft keeps only the first one
     * pending.
     */
    @Override public void scheduleTick(BlockPos pos, Block block, int delay, TickPriority priority) { scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay, priority)); }
    @Override public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    // Host: one game tick: due block ticks, then each player.
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.time <= gameTime)
                .sorted(Comparator.comparing(ScheduledTick::priority)).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos);
            if (state != null && state.getBlock() == tick.block) { state.tick(this, tick.pos, random); }
        }
        players.forEach(ServerPlayer::tick);
    }
}
