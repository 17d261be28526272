// Stand-in for Minecraft's ByteBufCodecs: the codecs the mod names.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    // Seven bits a byte, the high bit set while more bytes follow.
    StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of((buffer, value) -> {
        long rest = value;
        while ((rest & ~0x7FL) != 0) { buffer.writeByte((int) (rest & 0x7F) | 0x80); rest >>>= 7; }
        buffer.writeByte((int) rest);
    }, buffer -> {
        long value = 0;
        byte read;
        int shift = 0;
        // There is no ten-byte cap here, unlike Minecraft, which throws past it.
        do {
            read = buffer.readByte();
            value |= (long) (read & 0x7F) << shift;
            shift += 7;
        } while ((read & 0x80) != 0);
        return value;
    });
}
