// Stand-in for Minecraft's Language: English text by translation key.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    // The one vanilla key that the mod's screens draw.
    private final Map<String, String> entries = new HashMap<>(Map.of("container.inventory", "Inventory"));
    public static Language getInstance() { return INSTANCE; }
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
    // Host: loads assets/<modId>/lang/en_us.json.
    @SuppressWarnings("unchecked")
    public void load(String modId) throws Exception {
        try (Reader reader = new InputStreamReader(Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) { entries.putAll(new Gson().fromJson(reader, Map.class)); }
    }
}
