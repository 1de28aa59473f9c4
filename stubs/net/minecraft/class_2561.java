package net.minecraft;

// Stand-in for Minecraft's text; a translatable one shows its key, as no language is loaded.
public record class_2561(String getString) {
	public static class_2561 method_30163(String text) {
		return new class_2561(text);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key);
	}
}
