package com.mojang.brigadier.arguments;

import com.mojang.brigadier.ArgumentType;
import com.mojang.brigadier.CommandContext;

// Stand-in for Brigadier's string argument: a word or a "quoted phrase".
public class StringArgumentType implements ArgumentType<String> {
	public static StringArgumentType string() {
		return new StringArgumentType();
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.arguments().get(name);
	}
}
