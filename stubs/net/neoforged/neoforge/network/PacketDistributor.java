// Stand-in for NeoForge's PacketDistributor: a client's send, handed to the server side at once.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    // Host: the client's own player, the last one a screen was opened for.
    public static ServerPlayer clientPlayer;
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadRegistrar.receiveOnServer(payload, clientPlayer);
        for (CustomPacketPayload other : payloads) PayloadRegistrar.receiveOnServer(other, clientPlayer);
    }
}
