// Stand-in for Brigadier's Suggestions: the texts offered for partly typed input.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> getList) {}
