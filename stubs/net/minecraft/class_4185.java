// Stand-in for Minecraft's button, its own builder here.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends Widget {
    private Consumer<class_4185> action;

    public static class_4185 method_46430(class_2561 text, Consumer<class_4185> action) {
        class_4185 button = new class_4185();
        button.text = text;
        button.action = action;
        return button;
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        // Ignores position and size, which Minecraft's builder uses.
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    @Override
    public void click(double fraction) {
        action.accept(this);
    }
}
