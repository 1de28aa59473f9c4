package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's server player: its profile, spawn point and connection.
public class class_3222 {
	public final GameProfile profile;
	public final MinecraftServer server;
	public final class_3244 field_13987 = new class_3244(this);
	public class_2338 spawnPoint;

	public class_3222(GameProfile profile, MinecraftServer server) {
		this.profile = profile;
		this.server = server;
	}

	public class_2561 method_5477() {
		return class_2561.method_30163(profile.getName());
	}

	public void method_20620(double x, double y, double z) {
		System.out.printf("[teleport] %s to %.0f %.0f %.0f%n", profile.getName(), x, y, z);
	}

	public class_2338 method_26280() {
		return spawnPoint;
	}

	public class_3218 method_14220() {
		return server.world;
	}

	/**
	 * The overlay flag is ignored, though Minecraft shows such text above the hotbar.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println("[to " + profile.getName() + "] " + message.getString());
	}
}
