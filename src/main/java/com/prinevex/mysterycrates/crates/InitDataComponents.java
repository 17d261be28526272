package com.prinevex.mysterycrates.crates;

import com.mojang.serialization.Codec;
import com.prinevex.mysterycrates.MysteryCrates;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Data components kept on item stacks; the bag stores its coin count in STORED_ARKOBIS.
 */
public class InitDataComponents {

    /**
     * Every component here is registered under MysteryCrates.MODID.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, MysteryCrates.MODID);

    /**
     * Saved with the world and synced to the client, so the tooltip and glint see the stored count.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Long>> STORED_ARKOBIS =
            DATA_COMPONENTS.register("stored_arkobis", () -> DataComponentType.<Long>builder()
                    .persistent(Codec.LONG)
                    .networkSynchronized(ByteBufCodecs.VAR_LONG)
                    .build());

    /**
     * Called from the MysteryCrates constructor.
     */
    public static void register(IEventBus eventBus) {
        // Must be attached to the mod bus before registration fires, or STORED_ARKOBIS never
        // resolves.
        DATA_COMPONENTS.register(eventBus);
    }
}
