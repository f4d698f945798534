// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : line.trim().split(" +")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                // Brigadier prefers a matching literal and throws CommandSyntaxException; this
                // stub takes the first fitting child in registration order.
                if (next == null && (child.type != null || child.name.equals(word))) next = child;
            }
            if (next == null) throw new IllegalArgumentException("Unknown command: " + word);
            if (next.type != null) arguments.put(next.name, next.type.apply(word));
            node = next;
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + line);
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
