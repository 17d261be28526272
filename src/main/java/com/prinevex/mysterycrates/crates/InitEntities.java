/*
 * Registers one block entity type per crate tier, each pairing a block entity constructor with the
 * matching block from `InitBlocks`. The suppliers call get() on those block holders, so they can
 * only run once the block registry is filled. Deferred registration delays them until the
 * block-entity-type registry event. All five types follow the same pattern, so adding a tier means
 * adding a block, an entity class and an entry here with a matching path.
 */
package com.prinevex.mysterycrates.crates;

import com.prinevex.mysterycrates.MysteryCrates;
import com.prinevex.mysterycrates.crates.entities.BasicBoxBlockEntity;
import com.prinevex.mysterycrates.crates.entities.EpicBoxBlockEntity;
import com.prinevex.mysterycrates.crates.entities.Tier1BoxBlockEntity;
import com.prinevex.mysterycrates.crates.entities.Tier2BoxBlockEntity;
import com.prinevex.mysterycrates.crates.entities.Tier3BoxBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InitEntities {

    // 1. Creamos el registro
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MysteryCrates.MODID);

    // 2. Registramos nuestros BlockEntities
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BasicBoxBlockEntity>> BASIC_BOX =
            BLOCK_ENTITIES.register("basic_box",
                    () -> BlockEntityType.Builder.of(
                            BasicBoxBlockEntity::new,
                            InitBlocks.BASIC_BOX.get()
                    ).build(null));
    /**
     * `Builder.of` takes the constructor and the blocks this type may live in. Here each type
     * lists exactly one block, so `Tier1BoxBlockEntity` pairs only with the tier1_box block.
     * Passing null to build attaches no data-fixer type, so saved entity data is not upgraded
     * between game versions.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Tier1BoxBlockEntity>> TIER1_BOX =
            BLOCK_ENTITIES.register("tier1_box",
                    () -> BlockEntityType.Builder.of(
                            Tier1BoxBlockEntity::new,
                            InitBlocks.TIER1_BOX.get()
                    ).build(null));
    /**
     * The path matches the block's path, giving mysterycrates:tier2_box in both registries.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Tier2BoxBlockEntity>> TIER2_BOX =
            BLOCK_ENTITIES.register("tier2_box",
                    () -> BlockEntityType.Builder.of(
                            Tier2BoxBlockEntity::new,
                            InitBlocks.TIER2_BOX.get()
                    ).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Tier3BoxBlockEntity>> TIER3_BOX =
            BLOCK_ENTITIES.register("tier3_box",
                    () -> BlockEntityType.Builder.of(
                            Tier3BoxBlockEntity::new,
                            InitBlocks.TIER3_BOX.get()
                    ).build(null));
    /**
     * Same pattern as above. A wrong block holder here would bind the epic entity to another
     * tier's block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EpicBoxBlockEntity>> EPIC_BOX =
            BLOCK_ENTITIES.register("epic_box",
                    () -> BlockEntityType.Builder.of(
                            EpicBoxBlockEntity::new,
                            InitBlocks.EPIC_BOX.get()
                    ).build(null));

    /**
     * Binds the register; calling it after registry events have fired would leave these holders
     * empty.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
