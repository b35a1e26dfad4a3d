// Stand-in for brigadier's LiteralArgumentBuilder: a literal word, its command and the words that may follow.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.HashMap;
import java.util.Map;

public final class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    private Command<S> command;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        // A child with a word already present replaces the old child here, while brigadier merges
        // it into the existing node.
        children.put(child.literal, child);
        return this;
    }

    public String getLiteral() {
        return literal;
    }

    public LiteralArgumentBuilder<S> getChild(String word) {
        return children.get(word);
    }

    public Command<S> getCommand() {
        return command;
    }
}
