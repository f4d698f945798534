/*
 * Holds the two auto right-click settings and keeps them in cursorpositioner.json in the Fabric
 * config directory, using Gson. load() always returns an object. A missing or unreadable file is
 * replaced with defaults that are written back, and a parsed file is clamped by sanitize(). save()
 * also clamps, then writes pretty-printed JSON. If writing fails, the values stay in memory only.
 */
package me.lormelio.cursorpositioner.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class CursorpositionerConfig {
    public boolean autoRightClickEnabled = true;
    public int autoRightClickDelayMs = 10;

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    public static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("cursorpositioner.json");
    }

    public static CursorpositionerConfig load() {
        Path path = getConfigPath();
        if (!Files.exists(path)) {
            // Datei beim Erststart automatisch erzeugen
            CursorpositionerConfig cfg = new CursorpositionerConfig();
            cfg.save();
            return cfg;
        }

        try {
            String json = Files.readString(path, StandardCharsets.UTF_8);
            // Gson returns null for empty content. It builds the object with the no-arg
            // constructor, so any field missing from the JSON keeps its default value.
            CursorpositionerConfig cfg = GSON.fromJson(json, CursorpositionerConfig.class);

            if (cfg == null) {
                cfg = new CursorpositionerConfig();
            }

            cfg.sanitize();
            return cfg;
        } catch (Exception ignored) {
            // Kaputte Datei -> neu erstellen
            CursorpositionerConfig cfg = new CursorpositionerConfig();
            // Any exception here, including a syntax error from a hand edit, overwrites the whole
            // file with defaults.
            cfg.save();
            return cfg;
        }
    }

    public void save() {
        sanitize();

        Path path = getConfigPath();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(this), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // Still works in-memory if file writing fails (permissions, etc.)
        }
    }

    private void sanitize() {
        // For example, -5 becomes 0 and 15000 becomes 10000, which matches the delay command and
        // the slider range.
        if (autoRightClickDelayMs < 0) autoRightClickDelayMs = 0;
        if (autoRightClickDelayMs > 10000) autoRightClickDelayMs = 10000;
    }
}
