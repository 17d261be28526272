/*
 * Client-to-server request that asks the server to raise or lower the counter on the crate at a
 * block position. The codec serialises the position and a boolean flag. `handle` defers its work
 * to the server's main thread, then checks the sender, chunk loading and reach before touching the
 * block entity. Only a `BasicBoxBlockEntity` at that spot is changed; any other result drops the
 * request without reply.
 */
package com.prinevex.mysterycrates.crates;

import com.prinevex.mysterycrates.MysteryCrates;
import com.prinevex.mysterycrates.crates.entities.BasicBoxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateCounterPacket(BlockPos pos, boolean increment) implements CustomPacketPayload {

    /**
     * This id, mysterycrates:update_counter, is how both sides match incoming bytes to this
     * record.
     */
    public static final CustomPacketPayload.Type<UpdateCounterPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(MysteryCrates.MODID, "update_counter"));

    /**
     * Fields are written in the listed order and read back in the same order into the record
     * constructor. For example, pos (10, 64, -3) with true writes the packed long for that
     * position, then one byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, UpdateCounterPacket> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, UpdateCounterPacket::pos,
                    ByteBufCodecs.BOOL, UpdateCounterPacket::increment,
                    UpdateCounterPacket::new
            );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(UpdateCounterPacket packet, IPayloadContext ctx) {
        // The handler may be called off the main thread, so world access is queued here rather
        // than done directly.
        ctx.enqueueWork(() -> {
            // ctx.player() nos da el jugador que envió el paquete
            if (ctx.player() instanceof ServerPlayer player) {
                BlockPos pos = packet.pos();
                // Solo cajas en chunks cargados y al alcance del jugador
                if (!player.level().isLoaded(pos) || !player.canInteractWithBlock(pos, 1.0)) {
                    return;
                }
                // Buscamos la caja en el nivel del jugador
                BlockEntity be = player.level().getBlockEntity(pos);

                // A null or unrelated block entity fails this test; any range limits on the
                // counter belong to `BasicBoxBlockEntity`, not to this handler.
                if (be instanceof BasicBoxBlockEntity crate) {
                    if (packet.increment()) {
                        crate.incrementCounter();
                    } else {
                        crate.decrementCounter();
                    }
                }
            }
        });
    }
}
