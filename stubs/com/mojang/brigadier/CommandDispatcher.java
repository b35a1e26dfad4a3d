// Stand-in for brigadier's CommandDispatcher: walks the literal words of an input and runs the last one's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split("\\s+");
        LiteralArgumentBuilder<S> node = roots.get(words[0]);
        for (int index = 1; node != null && index < words.length; index++) {
            node = node.getChild(words[index]);
        }
        if (node == null) {
            throw new CommandSyntaxException("Unknown command: " + input);
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        // The source is dropped: the command gets an empty context, unlike brigadier, whose
        // context carries the source.
        return node.getCommand().run(new CommandContext<>());
    }
}
