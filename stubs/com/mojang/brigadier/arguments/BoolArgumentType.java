// Stand-in for Brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public class BoolArgumentType {
    public static Function<String, Boolean> bool() {
        return word -> {
            // Throws IllegalArgumentException here; Brigadier throws CommandSyntaxException.
            if (!word.matches("true|false")) throw new IllegalArgumentException(word + " is not true or false");
            return word.equals("true");
        };
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return (Boolean) context.arguments().get(name);
    }
}
