// Stand-in for Fabric API's ClientCommandManager.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.function.Function;

public class ClientCommandManager {
    public static ArgumentBuilder<FabricClientCommandSource> literal(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    /**
     * Takes a parser function, not a Brigadier ArgumentType.
     */
    public static ArgumentBuilder<FabricClientCommandSource> argument(String name, Function<String, ?> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
