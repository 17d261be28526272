/*
 * Declares the five crate block types as deferred entries in the block registry under the mod
 * namespace. Each constructor reference runs only when the block registry event fires, after
 * `register` binds `BLOCKS` to the bus. `InitItems` and `InitEntities` call get() on these holders
 * inside their own suppliers, so they rely on blocks being registered first.
 */
package com.prinevex.mysterycrates.crates;

import com.prinevex.mysterycrates.MysteryCrates;
import com.prinevex.mysterycrates.crates.blocks.BasicBoxBlock;
import com.prinevex.mysterycrates.crates.blocks.EpicBoxBlock;
import com.prinevex.mysterycrates.crates.blocks.Tier1BoxBlock;
import com.prinevex.mysterycrates.crates.blocks.Tier2BoxBlock;
import com.prinevex.mysterycrates.crates.blocks.Tier3BoxBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

// Registra los bloques de las cajas
public class InitBlocks {

    /**
     * Each name passed below becomes the block id path, so "basic_box" becomes
     * mysterycrates:basic_box. The item and block entity registries reuse the same paths.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, MysteryCrates.MODID);

    // Registro de nuestros bloques personalizados
    public static final DeferredHolder<Block, BasicBoxBlock> BASIC_BOX =
            BLOCKS.register("basic_box", BasicBoxBlock::new);
    /**
     * Holders are typed to the concrete block class, so callers get `Tier1BoxBlock` from get()
     * without casting.
     */
    public static final DeferredHolder<Block, Tier1BoxBlock> TIER1_BOX =
            BLOCKS.register("tier1_box", Tier1BoxBlock::new);
    //Tier dos
    public static final DeferredHolder<Block, Tier2BoxBlock> TIER2_BOX =
            BLOCKS.register("tier2_box", Tier2BoxBlock::new);
    public static final DeferredHolder<Block, Tier3BoxBlock> TIER3_BOX =
            BLOCKS.register("tier3_box", Tier3BoxBlock::new);
    /**
     * Renaming any path changes the saved id, and blocks stored under the old id no longer
     * resolve.
     */
    public static final DeferredHolder<Block, EpicBoxBlock> EPIC_BOX =
            BLOCKS.register("epic_box", EpicBoxBlock::new);

    /**
     * Must be called while the mod is being constructed; `MysteryCrates` does so.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

}
