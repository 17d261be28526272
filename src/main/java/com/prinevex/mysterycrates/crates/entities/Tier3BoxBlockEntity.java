/*
 * Crate entity that keeps all of BasicBoxBlockEntity's behaviour, including inventory, counter and
 * menus. It only swaps in the TIER3_BOX block entity type and its own translated display name.
 */
package com.prinevex.mysterycrates.crates.entities;

import com.prinevex.mysterycrates.crates.InitEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class Tier3BoxBlockEntity extends BasicBoxBlockEntity {


    public Tier3BoxBlockEntity(BlockPos pos, BlockState state) {
        super(InitEntities.TIER3_BOX.get(), pos, state);

    }

    @Override
    public BlockEntityType<?> getType() {
        return InitEntities.TIER3_BOX.get();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.mysterycrates.tier3_box");
    }
}
