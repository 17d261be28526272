/*
 * Crate block with the same click-and-tick flow as BasicBoxBlock, but it creates a
 * Tier3BoxBlockEntity and checks for InitItems.TIER3_KEY as its key.
 */
package com.prinevex.mysterycrates.crates.blocks;

import com.prinevex.mysterycrates.crates.InitItems;
import com.prinevex.mysterycrates.crates.entities.Tier3BoxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Tier3BoxBlock extends BasicBoxBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new Tier3BoxBlockEntity(pos, state);
    }

    @Override
    public void setKey() {
        key = InitItems.TIER3_KEY.get();
    }
}
