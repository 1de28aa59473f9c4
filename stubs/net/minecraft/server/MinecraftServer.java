package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Scanner;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

// Stand-in for a dedicated server with Fabric's loader: loads the mod, then reads lines from standard input.
public class MinecraftServer {
	public final class_3218 world = new class_3218();
	private final class_3324 playerManager = new class_3324();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public static void main(String[] args) throws Exception {
		MinecraftServer server = start();
		Scanner input = new Scanner(System.in);
		boolean running = true;
		while (running) {
			running = server.handle(input.hasNextLine() ? input.nextLine() : "stop");
		}
	}

	public static MinecraftServer start() throws Exception {
		new File("config").mkdir();
		InputStreamReader mod = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"));
		// Only main entrypoints run; Fabric also runs server entrypoints on a dedicated server.
		for (JsonElement entrypoint : JsonParser.parseReader(mod).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		MinecraftServer server = new MinecraftServer();
		CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, new class_7157(), class_2170.class_5364.DEDICATED);
		ServerLifecycleEvents.SERVER_STARTED.invoker().accept(server);
		return server;
	}

	// Takes one line of the console; false once the server has stopped.
	public boolean handle(String line) {
		String[] words = line.split(" ", 2);
		int colon = line.indexOf(": /");
		if (line.equals("stop")) {
			ServerLifecycleEvents.SERVER_STOPPED.invoker().accept(this);
			return false;
		} else if (line.startsWith("/")) {
			execute(line.substring(1), method_3739());
		} else if (colon > 0) {
			String name = line.substring(0, colon);
			class_3222 player = online(name);
			if (player != null) {
				// Players always get level 0 here; Minecraft gives an operator their op level.
				execute(line.substring(colon + 3), new class_2168(this, player, name, 0));
			}
		} else if (words[0].equals("join") && words.length == 2) {
			GameProfile profile = class_3324.profile(words[1]);
			// Expiry is not checked, unlike Minecraft, where an expired ban lets the player in.
			class_3336 ban = playerManager.method_14563().entries.get(profile);
			if (ban != null) {
				System.out.println("[refused] " + words[1] + ": " + ban.reason());
			} else {
				class_3222 player = new class_3222(profile, this);
				playerManager.players.put(words[1], player);
				// Passes null as the packet sender, which Fabric always supplies.
				ServerPlayConnectionEvents.JOIN.invoker().onJoin(player.field_13987, null, this);
			}
		} else if (words[0].equals("respawn") && words.length == 2) {
			class_3222 oldPlayer = online(words[1]);
			if (oldPlayer != null) {
				class_3222 newPlayer = new class_3222(oldPlayer.profile, this);
				newPlayer.spawnPoint = oldPlayer.spawnPoint;
				playerManager.players.put(words[1], newPlayer);
				// alive is always false here, as after a death.
				ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, newPlayer, false);
			}
		} else {
			System.out.println("Unknown line: " + line);
		}
		return true;
	}

	private class_3222 online(String name) {
		class_3222 player = playerManager.players.get(name);
		if (player == null) {
			System.out.println(name + " is not online");
		}
		return player;
	}

	private void execute(String command, class_2168 source) {
		try {
			dispatcher.execute(command, source);
		} catch (RuntimeException e) {
			source.method_45068(class_2561.method_30163(e.getMessage()));
		}
	}

	public class_2168 method_3739() {
		return new class_2168(this, null, "Server", 4);
	}

	public class_3324 method_3760() {
		return playerManager;
	}
}
