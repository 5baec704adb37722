// Stand-in for Brigadier's LiteralCommandNode: what registering a command returns.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {}
