/*
 * Crate block with the same click-and-tick flow as BasicBoxBlock, but it creates an
 * EpicBoxBlockEntity and checks for InitItems.EPIC_KEY.
 */
package com.prinevex.mysterycrates.crates.blocks;

import com.prinevex.mysterycrates.crates.InitItems;
import com.prinevex.mysterycrates.crates.entities.EpicBoxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EpicBoxBlock extends BasicBoxBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new EpicBoxBlockEntity(pos, state);
    }

    @Override
    public void setKey() {
        key = InitItems.EPIC_KEY.get();
    }
}
