// Stand-in for Minecraft's key binding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> BINDINGS = new ArrayList<>();

    public final class_3675.class_306 key;
    public boolean pressed;
    private int presses;

    /**
     * Ignores the translation key and category, which Minecraft keeps for controls and options.
     */
    public class_304(String translationKey, int code, class_11900 category) {
        this(class_3675.class_307.KEYBOARD.method_1447(code));
    }

    public class_304(class_3675.class_306 key) {
        this.key = key;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        BINDINGS.stream().filter(binding -> binding.key.equals(key)).forEach(binding -> binding.pressed = pressed);
    }

    public static void method_1420(class_3675.class_306 key) {
        BINDINGS.stream().filter(binding -> binding.key.equals(key)).forEach(binding -> binding.presses++);
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
