package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's ban list: its entries by profile.
public class class_3335 {
	public final Map<GameProfile, class_3336> entries = new HashMap<>();

	public boolean method_14650(GameProfile profile) {
		return entries.containsKey(profile);
	}

	public void method_14633(class_3336 entry) {
		entries.put(entry.profile(), entry);
	}
}
