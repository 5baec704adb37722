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
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return new LiteralCommandNode<>();
    }

    /** A literal matches one word, an argument takes the rest; runs the node where the input ends. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> children = roots;
        String rest = input;
        while (true) {
            int space = rest.indexOf(' ');
            String word = space < 0 ? rest : rest.substring(0, space);
            ArgumentBuilder<S, ?> node = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (child instanceof LiteralArgumentBuilder<?> l && l.getLiteral().equals(word)) {
                    node = child;
                    rest = space < 0 ? null : rest.substring(space + 1);
                    break;
                }
                if (child instanceof RequiredArgumentBuilder<?, ?> a) {
                    context.putArgument(a.getName(), a.getType().parse(rest));
                    node = child;
                    rest = null;
                    break;
                }
            }
            if (node == null || rest == null && node.getCommand() == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            }
            if (rest == null) {
                return node.getCommand().run(context);
            }
            children = node.getArguments();
        }
    }

    /** The literals that start with the last word, and what an argument suggests for its text. */
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> children = roots;
        String rest = input;
        List<String> out = new ArrayList<>();
        while (children != null) {
            int space = rest.indexOf(' ');
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (child instanceof LiteralArgumentBuilder<?> l) {
                    if (space < 0 && l.getLiteral().startsWith(rest)) {
                        out.add(l.getLiteral());
                    } else if (space >= 0 && l.getLiteral().equals(rest.substring(0, space))) {
                        next = child;
                    }
                } else if (child instanceof RequiredArgumentBuilder<?, ?> a && a.getSuggestionsProvider() != null) {
                    @SuppressWarnings("unchecked")
                    SuggestionProvider<S> provider = (SuggestionProvider<S>) a.getSuggestionsProvider();
                    out.addAll(provider.getSuggestions(context,
                            new SuggestionsBuilder(input, input.length() - rest.length())).join().getList());
                }
            }
            children = next == null ? null : next.getArguments();
            rest = next == null ? rest : rest.substring(space + 1);
        }
        return out;
    }
}
