/*
 * Registers the single crate-opening sound event under the mod namespace. Its location,
 * mysterycrates:crate_open, must match an entry in the mod's sounds.json for audio to play.
 * createVariableRangeEvent makes the hearing distance scale with the volume used when the sound is
 * played, not a fixed range.
 */
package com.prinevex.mysterycrates.crates;

import com.prinevex.mysterycrates.MysteryCrates;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InitSounds {

    // 1. Creamos el registro específico para Sonidos
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.SOUND_EVENT, MysteryCrates.MODID);

    // 2. Definimos nuestro sonido
    public static final DeferredHolder<SoundEvent, SoundEvent> CRATE_OPEN =
            SOUNDS.register("crate_open",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath(MysteryCrates.MODID, "crate_open")
                    )
            );

    /**
     * Called from the mod constructor; the `CRATE_OPEN` holder is empty until the sound registry
     * event fires.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
