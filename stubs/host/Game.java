// Example host: does the part of Fabric Loader, Minecraft and Mod Menu, driven by lines on standard input.
package host;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class Game {
    public static final class_310 CLIENT = class_310.method_1551();
    private static final FabricLoader LOADER = FabricLoader.getInstance();
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) play(in.nextLine());
    }

    public static void start() throws ReflectiveOperationException {
        LOADER.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        LOADER.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // Only the English lang file is loaded; Minecraft also loads the player's chosen language.
        String lang = "/assets/" + LOADER.metadata.get("id").getAsString() + "/lang/en_us.json";
        JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream(lang))).getAsJsonObject()
                .entrySet().forEach(entry -> class_2561.LANG.put(entry.getKey(), entry.getValue().getAsString()));
        // Registry access is null here, where Fabric API hands each listener a real one.
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(DISPATCHER, null));
    }

    public static void play(String... lines) throws Exception {
        for (String line : lines) {
            try {
                act(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    // One thing the player does, then one tick, or 20 a second while waiting
    private static void act(String line) throws Exception {
        String[] words = line.split(" ");
        int ticks = 1;
        switch (words[0]) {
            case "turn" -> CLIENT.field_1724.method_36456(Float.parseFloat(words[1]));
            case "key" -> {
                class_3675.class_306 key = class_3675.class_307.KEYBOARD.method_1447(Character.toUpperCase(words[1].charAt(0)));
                class_304.method_1416(key, true);
                class_304.method_1420(key);
                class_304.method_1416(key, false);
            }
            // Time passes only in this thread: each tick sleeps 50 ms first, so "wait 300" runs 6
            // ticks and "wait 30" none; Minecraft ticks on its own.
            case "wait" -> ticks = Integer.parseInt(words[1]) / 50;
            case "menu" -> CLIENT.method_1507(LOADER.getEntrypoints("modmenu", ModMenuApi.class).get(0)
                    .getModConfigScreenFactory().create(CLIENT.field_1755));
            case "click" -> CLIENT.field_1755.widgets.get(Integer.parseInt(words[1]))
                    .click(words.length > 2 ? Double.parseDouble(words[2]) : 0.5);
            case "esc" -> CLIENT.field_1755.method_25419();
            default -> DISPATCHER.execute(line.replaceFirst("^/", ""), new FabricClientCommandSource());
        }
        for (int i = 0; i < ticks; i++) {
            Thread.sleep(50);
            CLIENT.tick();
        }
        System.out.println("yaw " + CLIENT.field_1724.yaw + ", head yaw " + CLIENT.field_1724.headYaw);
        if (CLIENT.field_1755 != null) System.out.println(CLIENT.field_1755.title + ": " + CLIENT.field_1755.widgets);
    }
}
