package com.mojang.brigadier;

// Stand-in for Brigadier's command: what a node runs when a line ends on it.
public interface Command<S> {
	int run(CommandContext<S> context);
}
