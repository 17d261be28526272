// Stand-in for NeoForge's PayloadRegistrar: keeps each client-to-server payload's codec and handler.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    private record ToServer<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
    private static final Map<CustomPacketPayload.Type<?>, ToServer<?>> TO_SERVER = new HashMap<>();
    // Client and server are the same build here, so every version matches.
    public PayloadRegistrar versioned(String version) { return this; }
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, new ToServer<>(reader, handler));
        return this;
    }
    // Host: the server receiving a payload: through its codec, then its handler.
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receiveOnServer(T payload, ServerPlayer sender) {
        ToServer<T> registered = (ToServer<T>) TO_SERVER.get(payload.type());
        if (registered == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registered.codec.encode(buffer, payload);
        registered.handler.handle(registered.codec.decode(buffer), new IPayloadContext() {
            @Override public Player player() { return sender; }
            // Runs the task at once on the calling thread, where NeoForge queues it for the
            // server's main thread.
            @Override public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
        });
    }
}
