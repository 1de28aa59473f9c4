package net.minecraft;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's command source: server, player (null for the console), name and permission level.
public record class_2168(MinecraftServer method_9211, class_3222 method_44023, String method_9214, int level) {
	public boolean method_9259(int required) {
		return level >= required;
	}

	public class_3218 method_9225() {
		return method_9211.world;
	}

	public void method_45068(class_2561 message) {
		System.out.println("[to " + method_9214 + "] " + message.getString());
	}
}
