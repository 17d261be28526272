// Stand-in for DataFixerUpper's Codec: only the LONG codec that the mod names for saving a component.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * This codec encodes nothing, unlike DataFixerUpper's Codec.LONG.
     */
    Codec<Long> LONG = new Codec<>() {};
}
