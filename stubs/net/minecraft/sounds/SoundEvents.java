// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent BUNDLE_INSERT = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("item.bundle.insert"));
    public static final SoundEvent BUNDLE_REMOVE_ONE = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("item.bundle.remove_one"));
}
