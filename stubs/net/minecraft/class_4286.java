// Stand-in for Minecraft's checkbox, its own builder here.
package net.minecraft;

import java.util.function.BiConsumer;

public class class_4286 extends Widget {
    public boolean checked;
    private BiConsumer<class_4286, Boolean> callback;

    public static class_4286 method_54787(class_2561 text, Object textRenderer) {
        class_4286 checkbox = new class_4286();
        checkbox.text = text;
        return checkbox;
    }

    public class_4286 method_54789(int x, int y) {
        // Position ignored here; Minecraft places the checkbox there.
        return this;
    }

    public class_4286 method_54794(boolean checked) {
        this.checked = checked;
        return this;
    }

    public class_4286 method_54791(BiConsumer<class_4286, Boolean> callback) {
        this.callback = callback;
        return this;
    }

    public class_4286 method_54788() {
        return this;
    }

    @Override
    public void click(double fraction) {
        checked = !checked;
        callback.accept(this, checked);
    }

    @Override
    public String toString() {
        return (checked ? "[x] " : "[ ] ") + text;
    }
}
