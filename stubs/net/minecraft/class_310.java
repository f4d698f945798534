// Stand-in for Minecraft's client and its tick.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_1297 field_1724 = new class_1297();
    public class_437 field_1755;
    public int rightClicks;
    private final class_304 useKey = new class_304(class_3675.class_307.field_1672.method_1447(1));
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    private class_310() {
        class_304.BINDINGS.add(useKey);
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1297 method_1560() {
        return field_1724;
    }

    /**
     * Minecraft notifies the old screen that it was removed; this stub does not.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.widgets.clear();
            screen.field_22787 = this;
            // Fixed size here; Minecraft uses the window's scaled width and height.
            screen.field_22789 = 427;
            screen.field_22790 = 240;
            screen.method_25426();
        }
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.START_CLIENT_TICK.forEach(listener -> listener.accept(this));
        while (useKey.method_1436()) {
            rightClicks++;
            System.out.println("right-click");
        }
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
    }
}
