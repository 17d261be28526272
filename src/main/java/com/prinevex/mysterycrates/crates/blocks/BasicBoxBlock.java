/*
 * Handles a right-click on a key crate and opens its menu a short delay later. useItemOn runs on
 * the server for the main hand only. It sets the crate entity's state from what the player holds,
 * records the player in players and schedules a block tick two game ticks ahead. tick then takes
 * that player back out and opens the entity as a menu, and the entity's createMenu branches on the
 * state set here. The subclasses in the blocks package change only the key item and the entity
 * type.
 */
package com.prinevex.mysterycrates.crates.blocks;

import com.prinevex.mysterycrates.crates.InitItems;
import com.prinevex.mysterycrates.crates.entities.BasicBoxBlockEntity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.ticks.TickPriority;

public class BasicBoxBlock extends Block implements EntityBlock {
    // The last player to click each crate, read by that crate's scheduled tick.
    protected final Map<BasicBoxBlockEntity, Player> players = new HashMap<>();
    /**
     * Looked up by setKey on the first interaction rather than in the constructor; each subclass
     * overrides setKey to use its own key item.
     */
    protected Item key;
    public BasicBoxBlock() {
        // A destroy time of -1 makes the block unbreakable by mining, and the large resistance
        // keeps explosions from removing it.
        super(BlockBehaviour.Properties.of()
                .strength(-1f, 3_600_000f));
    }

    public void setKey() {
        key = InitItems.BASIC_KEY.get();
    }

    protected ItemInteractionResult useItemOn(ItemStack heldItem, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (hand != InteractionHand.MAIN_HAND) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (key == null) {
            setKey();
        }

        if (!level.isClientSide && player instanceof ServerPlayer) {
            BlockEntity blockEntity = level.getBlockEntity(pos);

            if (blockEntity instanceof BasicBoxBlockEntity crate) {
                // State 1 is an opening with a key. Outside creative, one key is taken from the
                // selected hotbar slot, which holds the used item because only the main hand
                // reaches this point.
                if (heldItem.getItem() == key) {
                    if (!player.isCreative()){
                        player.getInventory().removeItem(player.getInventory().selected, 1);
                    }
                    crate.setState(1);

                } else if (player.isCreative() && crate.getState() != 1) {
                    // State 2 is a creative player without the key; a crate already at state 1
                    // keeps it.
                    crate.setState(2);
                } else if (crate.getState() != 1) {
                    player.sendSystemMessage(
                            Component.translatable("text.mysterycrates.need_key",
                                            key.getDescription().getString())
                    );
                    // State 3 marks a refused opening: the tick below still runs, but createMenu
                    // returns no menu for this state.
                    crate.setState(3);
                }

                // Schedule a block tick to open the menu
                players.put(crate, player);
                // tick looks the entity up again by position and uses it as the map key, so the
                // player is found only if the same entity instance is still at pos.
                level.scheduleTick(pos, this, 2, TickPriority.HIGH);
            }

            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // remove both reads and clears the entry, so one click opens at most one menu; a missing
        // or non-server player gets nothing.
        if (blockEntity instanceof BasicBoxBlockEntity crate && players.remove(crate) instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(crate, (buf) -> {
                // The extra data sent with the menu holds the crate's position.
                buf.writeBlockPos(pos);
            });
        }
    }

    @Nullable
    @Override
    public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // Null when the entity at pos is missing or is not a menu provider.
        return blockEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BasicBoxBlockEntity(pos, state);
    }
}
