// Stand-in for NeoForge's DeferredHolder: a registry entry, bound once its RegisterEvent has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private T value;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public ResourceLocation getId() { return key.location(); }
    @Override public T get() { if (value == null) throw new IllegalStateException("Registry entry not present: " + key.location()); return value; }
    @SuppressWarnings("unchecked")
    void bind(R value) { this.value = (T) value; }
}
