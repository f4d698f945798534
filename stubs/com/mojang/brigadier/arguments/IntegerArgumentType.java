// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public class IntegerArgumentType {
    public static Function<String, Integer> integer(int min, int max) {
        return word -> {
            // Bad or out-of-range words throw IllegalArgumentException, not Brigadier's
            // CommandSyntaxException.
            int value = Integer.parseInt(word);
            if (value < min || value > max) throw new IllegalArgumentException(word + " is not from " + min + " to " + max);
            return value;
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.arguments().get(name);
    }
}
