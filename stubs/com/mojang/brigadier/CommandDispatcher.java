// Stand-in for Brigadier's CommandDispatcher: runs typed commands and suggests their next words.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        // Brigadier returns the node built from the given builder; this stub returns a new empty
        // node.
        return new LiteralCommandNode<>();
    }

    /** A literal matches one word, an argument takes the rest; runs the node where the input ends. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        for (String rest = input; rest != null; ) {
            String word = rest.split(" ", 2)[0];
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.children) {
                // Brigadier prefers a literal that matches the word over argument siblings; here
                // the first argument child in order takes the rest of the input.
                if (child instanceof RequiredArgumentBuilder<?, ?> a) {
                    context.arguments.put(a.name, a.type.parse(rest));
                    word = rest;
                } else if (!((LiteralArgumentBuilder<?>) child).literal.equals(word)) {
                    continue;
                }
                next = child;
                break;
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown command: " + input);
            }
            node = next;
            rest = word.length() < rest.length() ? rest.substring(word.length() + 1) : null;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.command.run(context);
    }

    /** The literals that start with the last word, and what an argument suggests for its text. */
    @SuppressWarnings("unchecked")
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<String> out = new ArrayList<>();
        String rest = input;
        for (ArgumentBuilder<S, ?> node = root; node != null; ) {
            String[] words = rest.split(" ", 2);
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.children) {
                if (child instanceof RequiredArgumentBuilder<?, ?> a && a.suggestions != null) {
                    out.addAll(((SuggestionProvider<S>) a.suggestions).getSuggestions(context,
                            new SuggestionsBuilder(input, input.length() - rest.length())).join().getList());
                } else if (child instanceof LiteralArgumentBuilder<?> l && words.length == 1) {
                    // Brigadier matches literal suggestions ignoring case; this stub's startsWith
                    // is case-sensitive.
                    if (l.literal.startsWith(rest)) {
                        out.add(l.literal);
                    }
                } else if (child instanceof LiteralArgumentBuilder<?> l && l.literal.equals(words[0])) {
                    next = child;
                }
            }
            node = next;
            rest = words[words.length - 1];
        }
        return out;
    }
}
