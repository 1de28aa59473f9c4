package com.mojang.brigadier;

import java.util.Map;

// Stand-in for Brigadier's command context: the source, and the arguments read by name.
public record CommandContext<S>(S getSource, Map<String, String> arguments) {
}
