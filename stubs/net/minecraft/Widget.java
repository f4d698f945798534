// Stand-in for Minecraft's clickable widget.
package net.minecraft;

public abstract class Widget {
    protected class_2561 text;

    public void method_25355(class_2561 text) {
        this.text = text;
    }

    public abstract void click(double fraction);

    @Override
    public String toString() {
        return text.toString();
    }
}
