// Stand-in for Minecraft's Component: text that is translated when read.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
    static MutableComponent literal(String text) {
        return new MutableComponent(null, new Object[] {text});
    }
    static MutableComponent empty() { return literal(""); }
}
