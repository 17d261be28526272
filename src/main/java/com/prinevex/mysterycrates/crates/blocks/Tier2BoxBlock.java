/*
 * Crate block with the same click-and-tick flow as BasicBoxBlock, but it creates a
 * Tier2BoxBlockEntity and checks for InitItems.TIER2_KEY as its key.
 */
package com.prinevex.mysterycrates.crates.blocks;

import com.prinevex.mysterycrates.crates.InitItems;
import com.prinevex.mysterycrates.crates.entities.Tier2BoxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Tier2BoxBlock extends BasicBoxBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new Tier2BoxBlockEntity(pos, state);
    }

    @Override
    public void setKey() {
        key = InitItems.TIER2_KEY.get();
    }
}
