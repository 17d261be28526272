/*
 * Serves as the mod entry point: the loader constructs it with the mod event bus, and the
 * constructor hands that bus to each registration class and the creative tab. None of those calls
 * creates content itself; each only binds a deferred register. The entries appear later, when the
 * bus fires the matching registry events. The constructor also subscribes `registerPackets`, which
 * declares the one client-to-server payload.
 */
package com.prinevex.mysterycrates;

import com.prinevex.mysterycrates.crates.InitBlocks;
import com.prinevex.mysterycrates.crates.InitDataComponents;
import com.prinevex.mysterycrates.crates.InitEntities;
import com.prinevex.mysterycrates.crates.InitItems;
import com.prinevex.mysterycrates.crates.InitMenus;
import com.prinevex.mysterycrates.crates.InitSounds;
import com.prinevex.mysterycrates.crates.UpdateCounterPacket;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod(MysteryCrates.MODID)
public class MysteryCrates {
    /**
     * Namespace shared by every deferred register, the sound location and the packet type id.
     */
    public static final String MODID = "mysterycrates";

    public MysteryCrates(IEventBus modEventBus, ModContainer modContainer) {
        InitDataComponents.register(modEventBus);
        InitItems.register(modEventBus);
        InitEntities.register(modEventBus);
        InitBlocks.register(modEventBus);
        InitMenus.register(modEventBus);
        InitSounds.register(modEventBus);
        CreativeTab.register(modEventBus);
        // `registerPackets` runs later, when the bus fires `RegisterPayloadHandlersEvent`.
        modEventBus.addListener(this::registerPackets);
    }

    /**
     * Client and server must report the same version string for this channel to connect.
     * `playToServer` means only clients send `UpdateCounterPacket`, and the server answers it in
     * `handle`.
     */
    private void registerPackets(final RegisterPayloadHandlersEvent event) {
        // Versión "1.0" del protocolo de red del mod
        final PayloadRegistrar registrar = event.registrar(MODID).versioned("1.0");

        // Registramos la compuerta de Servidor (Client -> Server)
        registrar.playToServer(
                UpdateCounterPacket.TYPE,
                UpdateCounterPacket.STREAM_CODEC,
                (payload, context) -> UpdateCounterPacket.handle(payload, context)
        );
    }
}
