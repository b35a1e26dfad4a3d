// Stand-in for the game's Component: literal text, or a translation key read from the loaded language file.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /**
     * Loads a language file from the classpath, as the game does with each mod's assets.
     */
    @SuppressWarnings("unchecked")
    public static void loadLanguage(String resource) throws java.io.IOException {
        try (Reader reader = new InputStreamReader(Component.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
        }
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component empty() {
        return literal("");
    }

    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(text, text) : text;
    }
}
