package net.minecraft;

// Stand-in for Minecraft's block registry: bedrock alone.
public class class_2246 {
	public static final class_2248 field_9987 = new class_2248("bedrock");
}
