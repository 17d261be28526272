// Stand-in for Minecraft's MutableComponent: a translation key with its arguments, or a literal text.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    MutableComponent(String key, Object[] args) { this.key = key; this.args = args; }
    // Colours are not drawn by this stand-in, so the style is not kept.
    public MutableComponent withStyle(ChatFormatting format) { return this; }
    @Override public String getString() {
        if (key == null) return (String) args[0];
        Object[] filled = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        // String.format here; Minecraft's translations allow only s and % conversions.
        return String.format(Language.getInstance().getOrDefault(key), filled);
    }
}
