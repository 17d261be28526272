/*
 * Crate block with the same click-and-tick flow as BasicBoxBlock, but it creates a
 * Tier1BoxBlockEntity and checks for InitItems.TIER1_KEY as its key.
 */
package com.prinevex.mysterycrates.crates.blocks;

import com.prinevex.mysterycrates.crates.InitItems;
import com.prinevex.mysterycrates.crates.entities.Tier1BoxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Tier1BoxBlock extends BasicBoxBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new Tier1BoxBlockEntity(pos, state);
    }

    @Override
    public void setKey() {
        key = InitItems.TIER1_KEY.get();
    }
}
