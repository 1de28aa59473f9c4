package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

// Stand-in for Minecraft's player manager: online players by name, and the ban list.
public class class_3324 {
	public final Map<String, class_3222> players = new HashMap<>();
	private final class_3335 banList = new class_3335();

	/**
	 * Offline-mode UUID for the name; Minecraft's player manager has no such method.
	 */
	public static GameProfile profile(String name) {
		return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
	}

	public class_3335 method_14563() {
		return banList;
	}

	public class_3222 method_14602(UUID id) {
		return players.values().stream().filter(player -> player.profile.getId().equals(id)).findFirst().orElse(null);
	}
}
