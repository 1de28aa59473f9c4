package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.ArgumentType;
import com.mojang.brigadier.CommandContext;
import java.util.Collection;
import java.util.List;

// Stand-in for Minecraft's player argument: a name and its profile.
public class class_2191 implements ArgumentType<String> {
	public static class_2191 method_9329() {
		return new class_2191();
	}

	public static Collection<GameProfile> method_9330(CommandContext<class_2168> context, String name) {
		// Any name yields an offline profile here, with no lookup.
		return List.of(class_3324.profile(context.arguments().get(name)));
	}
}
