/*
 * Drives the mod through the host's scripted game and checks the player's yaw, the right-click
 * count, the loaded config and the exact text of config/cursorpositioner.json. Game.start() runs
 * once for the whole class, so client, config and file carry over from test to test. play() prints
 * a RuntimeException from a line and carries on, so a rejected command shows only as unchanged
 * state.
 */
package me.lormelio.cursorpositioner;

import static host.Game.CLIENT;
import static host.Game.play;
import static me.lormelio.cursorpositioner.client.CursorpositionerClient.CONFIG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import host.Game;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// Tests share the host's game and config file: each sets what it needs first
class CursorpositionerTest {
    static final Path FILE = Path.of("config/cursorpositioner.json");

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    /**
     * Compares the whole text, so key order, two-space indent and newlines must match what the mod
     * writes.
     */
    static void assertFile(boolean enabled, int delayMs) throws Exception {
        assertEquals("{\n  \"autoRightClickEnabled\": " + enabled + ",\n  \"autoRightClickDelayMs\": " + delayMs + "\n}",
                Files.readString(FILE));
    }

    @Test
    void hKeySnapsThenRightClicksOnceWhenEnabled() throws Exception {
        int clicks = CLIENT.rightClicks;
        play("/cursorpositioner autorc true", "/cursorpositioner delay 0", "turn 100", "key H");
        assertEquals(90, CLIENT.field_1724.yaw);
        assertEquals(90, CLIENT.field_1724.headYaw);
        // H is pressed again after autorc is off, so the total may rise by only one.
        play("wait 300", "/cursorpositioner autorc false", "key H", "wait 300");
        assertEquals(clicks + 1, CLIENT.rightClicks);
    }

    @Test
    void snapCommands() throws Exception {
        play("/cursorpositioner autorc false", "turn 100", "/cp snap");
        assertEquals(90, CLIENT.field_1724.yaw);
        play("turn 190", "/cursorpositioner snap");
        assertEquals(180, CLIENT.field_1724.yaw);
    }

    @Test
    void settingCommandsSaveToFile() throws Exception {
        play("/cursorpositioner autorc true", "/cursorpositioner autorc false", "/cursorpositioner delay 250");
        assertFile(false, 250);
    }

    @Test
    void reloadReadsFileWrittenByHand() throws Exception {
        Files.writeString(FILE, "{\"autoRightClickEnabled\": false, \"autoRightClickDelayMs\": 77}");
        play("/cursorpositioner reload");
        assertFalse(CONFIG.autoRightClickEnabled);
        assertEquals(77, CONFIG.autoRightClickDelayMs);
    }

    @Test
    void firstStartCreatesFileWithDefaults() throws Exception {
        // Files.delete throws when the file is absent, so an earlier step must have written it.
        Files.delete(FILE);
        play("/cursorpositioner reload");
        assertFile(true, 10);
    }

    @Test
    void configScreenSavesOnDoneAndReturnsToParent() throws Exception {
        play("/cursorpositioner autorc true", "/cursorpositioner delay 250", "menu");
        // The first menu screen is the parent of the second one opened next.
        var parent = CLIENT.field_1755;
        play("menu", "click 0");
        assertEquals("[[ ] Auto right-click, Delay: 250 ms, Done]", CLIENT.field_1755.widgets.toString());
        // A fraction of 0.25 must give 2500 ms, a quarter of the 10000 ms cap seen in
        // badFileLoadsRepaired.
        play("click 1 0.25", "click 2");
        assertFile(false, 2500);
        assertSame(parent, CLIENT.field_1755);
        play("esc");
    }

    @ParameterizedTest
    @CsvSource({"-100, 270", "44, 0", "46, 90", "350, 0", "500, 180"})
    void snapsToNearestRightAngle(float yaw, float snapped) throws Exception {
        play("/cursorpositioner autorc false", "turn " + yaw, "key H");
        // Java's % keeps the sign, so the -100 row passes only if the snapped yaw is 270 rather
        // than -90.
        assertEquals(snapped, CLIENT.field_1724.yaw % 360);
    }

    @Test
    void badCommandsChangeNothing() throws Exception {
        // Out-of-range delays, a non-boolean word and a bare command must all fail, leaving the
        // file as the first two commands set it.
        play("/cursorpositioner autorc true", "/cursorpositioner delay 10", "/cursorpositioner delay 20000",
                "/cursorpositioner delay -1", "/cursorpositioner autorc maybe", "/cursorpositioner");
        assertFile(true, 10);
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"{ | 10", "{\"autoRightClickDelayMs\": -5} | 0", "{\"autoRightClickDelayMs\": 20000} | 10000"})
    void badFileLoadsRepaired(String json, int delayMs) throws Exception {
        Files.writeString(FILE, json);
        play("/cursorpositioner reload");
        assertEquals(delayMs, CONFIG.autoRightClickDelayMs);
        // Only unparsable input is checked on disk, where it must be rewritten with defaults.
        if (json.equals("{")) assertFile(true, 10);
    }

    @Test
    void pendingRightClickIsDroppedWhenScreenOpens() throws Exception {
        int clicks = CLIENT.rightClicks;
        // The 200 ms click is still pending when the menu opens, and the 400 ms wait passes its
        // due time.
        play("/cursorpositioner autorc true", "/cursorpositioner delay 200", "key H", "menu", "wait 400", "esc");
        assertEquals(clicks, CLIENT.rightClicks);
    }
}
