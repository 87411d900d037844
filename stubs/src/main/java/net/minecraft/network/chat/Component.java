// Stand-in.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;

public record Component(String text, Object[] args) {
    // The game's own words, then the mods' lang files.
    private static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("container.inventory", "Inventory"));

    public static void loadLanguage(String namespace) throws IOException {
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Map.class));
        }
    }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public static Component literal(String text) { return new Component(text, null); }
    public String getString() { return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args); }

    /**
     * Prints the text here; the game's components print their structure.
     */
    public String toString() { return getString(); }
}
