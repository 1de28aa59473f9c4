package com.mojang.brigadier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Stand-in for Brigadier's dispatcher: walks the tree word by word and runs the command the line ends on.
public class CommandDispatcher<S> {
	/**
	 * Quotes take no backslash escapes here, unlike Brigadier's quoted strings.
	 */
	private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|\\S+");
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String line, S source) {
		ArgumentBuilder<S> node = root;
		Map<String, String> arguments = new HashMap<>();
		for (Matcher word = WORD.matcher(line); word.find(); ) {
			String text = word.group(1) == null ? word.group() : word.group(1);
			List<ArgumentBuilder<S>> children = node.children;
			ArgumentBuilder<S> next = children.stream().filter(child -> child.type == null && child.name.equals(text)).findFirst()
					.orElseGet(() -> children.stream().filter(child -> child.type != null).findFirst().orElse(null));
			if (next == null || !next.requirement.test(source)) {
				node = null;
				break;
			}
			if (next.type != null) {
				arguments.put(next.name, text);
			}
			node = next;
		}
		if (node == null || node.command == null) {
			// Brigadier throws a checked CommandSyntaxException here instead.
			throw new IllegalArgumentException("Unknown or incomplete command: " + line);
		}
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
