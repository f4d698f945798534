// Stand-in for Minecraft's text, in English.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String text) {
    public static final Map<String, String> LANG = new HashMap<>();

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public static class_2561 method_43471(String key) {
        // Resolved at once here; Minecraft resolves translations when text is shown.
        return new class_2561(LANG.getOrDefault(key, key));
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(String.format(LANG.getOrDefault(key, key), args));
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    @Override
    public String toString() {
        return text;
    }
}
