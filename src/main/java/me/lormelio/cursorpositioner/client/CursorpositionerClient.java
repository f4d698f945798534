/*
 * Handles a snap key and chat commands, each of which turns the camera entity's yaw to the nearest
 * multiple of 90 degrees and, when CONFIG allows it, schedules a simulated press of RMB_KEY. Key
 * presses are drained in END_CLIENT_TICK, and the snap commands call the same
 * doSnapAndMaybeRightClick. That method hands any click to SCHEDULER, which waits the configured
 * delay and then passes the press back through mc.execute. The press sets releaseRmbNextTick, and
 * the next START_CLIENT_TICK clears the key. CONFIG is shared static state read by the snap path
 * and changed by the commands and the config screen.
 */
package me.lormelio.cursorpositioner.client;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class CursorpositionerClient implements ClientModInitializer {
    public static final String MODID = "cursorpositioner";
    /**
     * Stays null until onInitializeClient runs. The reload command replaces the object rather than
     * updating it, so readers must always go through this field and never cache the instance.
     */
    public static CursorpositionerConfig CONFIG;

    // Scheduler fürs auto RMB
    private static final ScheduledExecutorService SCHEDULER =
            Executors.newSingleThreadScheduledExecutor(r -> {
                // A single thread means delayed clicks run one at a time in order of their due
                // time.
                Thread t = new Thread(r, "CursorPositioner-Scheduler");
                // As a daemon, a pending delayed click does not keep the JVM running after the
                // client exits.
                t.setDaemon(true);
                return t;
            });

    /**
     * Must be registered before the END_CLIENT_TICK handler first runs, because that handler
     * dereferences it without a null check.
     */
    private static class_304 SNAP_KEY;

    @Override
    public void onInitializeClient() {
        CONFIG = CursorpositionerConfig.load();

        // Keybind: "H"
        SNAP_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.cursorpositioner.snap",
                72,
                class_304.class_11900.method_74698(class_2960.method_60655(MODID, "main"))
        ));

        // 1) Release zuerst: loslassen nur, wenn wir zuvor selbst gedrückt haben
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Only scheduleRightClick sets this flag, so the key is set to false only after a
            // press this code made, one tick start later.
            if (releaseRmbNextTick) {
                class_304.method_1416(RMB_KEY, false);
                releaseRmbNextTick = false;
            }
        });

        // 2) Keybind wird im Endzustand des Ticks verarbeitet
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Calls the snap once for each time method_1436 returns true, and each call can
            // schedule its own delayed click.
            while (SNAP_KEY.method_1436()) {
                doSnapAndMaybeRightClick(client);
            }
        });

        // Commands: /cursorpositioner snap|autorc|delay|reload + /cp snap
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("cursorpositioner")
                    .then(ClientCommandManager.literal("snap")
                            .executes(ctx -> {
                                // Uses class_310.method_1551() instead of anything from the
                                // command source, so the command takes the same path as the key.
                                doSnapAndMaybeRightClick(class_310.method_1551());
                                ctx.getSource()
                                        .sendFeedback(class_2561.method_43470("[CursorPositioner] OK"));
                                return 1;
                            })
                    )
                    .then(ClientCommandManager.literal("autorc")
                            .then(ClientCommandManager.argument("enabled", BoolArgumentType.bool())
                                    .executes(ctx -> {
                                        boolean enabled = BoolArgumentType.getBool(ctx, "enabled");
                                        // Applies at once, because doSnapAndMaybeRightClick reads
                                        // CONFIG on every call. save() also writes the change to
                                        // the file.
                                        CONFIG.autoRightClickEnabled = enabled;
                                        CONFIG.save();
                                        ctx.getSource().sendFeedback(
                                                class_2561.method_43470("[CursorPositioner] autoRightClickEnabled = " + enabled)
                                        );
                                        return 1;
                                    })))
                    .then(ClientCommandManager.literal("delay")
                            .then(ClientCommandManager.argument("ms", IntegerArgumentType.integer(0, 10000))
                                    .executes(ctx -> {
                                        // Brigadier already limits this to 0–10000, the same range
                                        // sanitize enforces, so save() never changes the value.
                                        int ms = IntegerArgumentType.getInteger(ctx, "ms");
                                        CONFIG.autoRightClickDelayMs = ms;
                                        CONFIG.save();
                                        ctx.getSource().sendFeedback(
                                                class_2561.method_43470("[CursorPositioner] autoRightClickDelayMs = " + ms)
                                        );
                                        return 1;
                                    })))
                    .then(ClientCommandManager.literal("reload")
                            .executes(ctx -> {
                                // load() may also rewrite the file, with defaults, when it is
                                // missing or cannot be parsed.
                                CONFIG = CursorpositionerConfig.load();
                                ctx.getSource()
                                        .sendFeedback(class_2561.method_43470("[CursorPositioner] config reloaded"));
                                return 1;
                            }))
            );

            // Short alias that offers only the snap subcommand.
            dispatcher.register(ClientCommandManager.literal("cp")
                    .then(ClientCommandManager.literal("snap")
                            .executes(ctx -> {
                                doSnapAndMaybeRightClick(class_310.method_1551());
                                ctx.getSource()
                                        .sendFeedback(class_2561.method_43470("[CursorPositioner] OK"));
                                return 1;
                            })
                    )
            );
        });
    }

    /**
     * Runs the delay on SCHEDULER, then moves the key work into mc.execute so that RMB_KEY and
     * releaseRmbNextTick are not touched from the scheduler thread. A negative delay is treated as
     * zero.
     */
    private static void scheduleRightClick(int delayMs) {
        SCHEDULER.schedule(() -> {
            class_310 mc = class_310.method_1551();
            mc.execute(() -> {
                // Checked when the task runs rather than when it was scheduled, because the state
                // can change during the delay.
                if (mc.field_1724 == null) return;
                if (mc.field_1755 != null) return;

                // Pressed setzen, Aktion auslösen (wie echter Keypress), dann nächsten Tick loslassen.
                class_304.method_1416(RMB_KEY, true);
                class_304.method_1420(RMB_KEY);

                // Loslassen im nächsten START_CLIENT_TICK
                releaseRmbNextTick = true;
            });
        }, Math.max(0, delayMs), TimeUnit.MILLISECONDS);
    }

    /**
     * Snap-Logik: snappt Kamera auf 0/90/180/270 und optional Rechtsklick.
     */
    private static void doSnapAndMaybeRightClick(class_310 client) {
        if (client == null) return;

        class_1297 cam = client.method_1560();
        if (cam == null) return;

        // Normalizing first keeps the yaw within the candidate range. For example, -100 becomes
        // 260, which snaps to 270.
        float currentYaw = normalizeTo0_360(cam.method_36454());
        float snapped = snapYawToNearestRightAngle(currentYaw);

        cam.method_36456(snapped);

        // Für den Player zusätzlich Yaw und HeadYaw setzen
        if (client.field_1724 != null && cam == client.field_1724) {
            client.field_1724.method_36456(snapped);
            client.field_1724.method_5847(snapped);
        }

        // The null check covers a snap that arrives before onInitializeClient has loaded CONFIG.
        if (CONFIG != null && CONFIG.autoRightClickEnabled) {
            scheduleRightClick(CONFIG.autoRightClickDelayMs);
        }
    }

    // --- Key für Use/RMB ---
    private static final class_3675.class_306 RMB_KEY = class_3675.class_307.field_1672.method_1447(1);
    // Damit wir nach einem Tick wieder loslassen (nur wenn wir selbst gedrückt haben)
    private static boolean releaseRmbNextTick = false;

    /**
     * The scan picks the candidate with the smallest absolute difference. 360 is included so that
     * 350 snaps to 360 (difference 10) and not to 270 (difference 80). A strict < keeps the
     * earlier candidate on a tie, so 45 snaps to 0 and 135 snaps to 90.
     */
    private static float snapYawToNearestRightAngle(float yaw0_360) {
        float[] candidates = {0f, 90f, 180f, 270f, 360f};
        float best = candidates[0];
        float bestDiff = Float.MAX_VALUE;
        for (float c : candidates) {
            float diff = Math.abs(yaw0_360 - c);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = c;
            }
        }
        return best;
    }

    /**
     * Java's % keeps the sign of the dividend, so -450 % 360 gives -90, and adding 360 turns that
     * into 270. The result lies in [0, 360).
     */
    private static float normalizeTo0_360(float yaw) {
        float r = yaw % 360f;
        if (r < 0f) r += 360f;
        return r;
    }
}
