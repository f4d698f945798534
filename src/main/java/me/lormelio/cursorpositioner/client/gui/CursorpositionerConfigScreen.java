/*
 * Shows a checkbox and a delay slider, then a done button, each 200 pixels wide and stacked down
 * from a quarter of the screen height. The checkbox writes to CursorpositionerClient.CONFIG
 * immediately. The slider value reaches CONFIG only when the done button is clicked, which also
 * saves the file. method_25419 gives field_22787 the parent screen, so any path that reaches it
 * without the done button keeps the checkbox change only in memory and drops the slider change.
 */
package me.lormelio.cursorpositioner.client.gui;

import me.lormelio.cursorpositioner.client.CursorpositionerClient;

import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;

public class CursorpositionerConfigScreen extends class_437 {
    private final class_437 parent;

    private class_4286 autoRmbCheckbox;
    private DelaySlider delaySlider;

    public CursorpositionerConfigScreen(class_437 parent) {
        super(class_2561.method_43471("screen.cursorpositioner.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int y = this.field_22790 / 4;

        autoRmbCheckbox = class_4286.method_54787(class_2561.method_43471("option.cursorpositioner.auto_rmb"), this.field_22793)
                .method_54789(centerX - 100, y)
                .method_54794(CursorpositionerClient.CONFIG.autoRightClickEnabled)
                .method_54791((checkbox, checked) ->
                        CursorpositionerClient.CONFIG.autoRightClickEnabled = checked)
                .method_54788();

        this.method_37063(autoRmbCheckbox);

        // Spacing of 28 leaves a gap below the checkbox before the 20-high slider, and the later
        // step of 40 leaves more room before the button.
        y += 28;

        delaySlider = new DelaySlider(
                centerX - 100,
                y,
                200,
                20,
                CursorpositionerClient.CONFIG.autoRightClickDelayMs
        );

        this.method_37063(delaySlider);

        y += 40;

        this.method_37063(class_4185.method_46430(class_2561.method_43471("button.cursorpositioner.done"), btn -> {
            // Slider-Wert beim Klick in die Config übernehmen und speichern
            CursorpositionerClient.CONFIG.autoRightClickDelayMs = delaySlider.getDelayMs();
            // save() clamps the value and writes both settings, including the checkbox value that
            // was already set in memory.
            CursorpositionerClient.CONFIG.save();
            this.method_25419();
        }).method_46434(centerX - 100, y, 200, 20).method_46431());
    }

    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    /**
     * Maps the continuous field_22753, which runs from 0 to 1, linearly onto 0–10000 ms, without
     * snapping to steps.
     */
    private static class DelaySlider extends class_357 {
        // 0–10000 ms
        private static final int MIN = 0;
        private static final int MAX = 10000;

        public DelaySlider(int x, int y, int width, int height, int initialMs) {
            super(x, y, width, height, class_2561.method_43473(), toValue(initialMs));
            // Sets the label from the starting value, so the slider shows the configured
            // milliseconds before it is moved.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43469("option.cursorpositioner.delay", getDelayMs()));
        }

        @Override
        protected void method_25344() {
            // Kein Snap nötig; value bleibt kontinuierlich.
        }

        /**
         * Rounds to whole milliseconds. For example, 0.25 gives 2500 and 0.00123 gives 12.3, which
         * rounds to 12. The final clamp keeps the result between MIN and MAX.
         */
        public int getDelayMs() {
            // this.field_22753 ist [0..1] kontinuierlich
            int ms = (int) Math.round(MIN + this.field_22753 * (MAX - MIN));
            return Math.max(MIN, Math.min(MAX, ms));
        }

        /**
         * The inverse of getDelayMs. 2500 gives 0.25, and an input outside the range, such as
         * 20000, is first clamped to 10000 and gives 1.0.
         */
        private static double toValue(int ms) {
            int clamped = Math.max(MIN, Math.min(MAX, ms));
            return (clamped - MIN) / (double) (MAX - MIN);
        }
    }
}
