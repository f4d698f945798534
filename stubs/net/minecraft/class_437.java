// Stand-in for Minecraft's screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public final List<Widget> widgets = new ArrayList<>();
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    /**
     * Left null; Minecraft sets the text renderer during init.
     */
    public Object field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    protected void method_37063(Widget widget) {
        widgets.add(widget);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
