// Stand-in for Minecraft's slider.
package net.minecraft;

public abstract class class_357 extends Widget {
    protected double field_22753;

    protected class_357(int x, int y, int width, int height, class_2561 text, double value) {
        this.text = text;
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void click(double fraction) {
        field_22753 = Math.max(0, Math.min(1, fraction));
        // Minecraft applies only when the value changes.
        method_25344();
        method_25346();
    }
}
