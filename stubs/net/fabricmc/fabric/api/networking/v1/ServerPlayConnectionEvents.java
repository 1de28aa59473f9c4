package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

// Stand-in for Fabric API's player join event; the packet sender goes unused here.
public class ServerPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, server) ->
			listeners.forEach(listener -> listener.onJoin(handler, sender, server)));

	public interface Join {
		void onJoin(class_3244 handler, Object sender, MinecraftServer server);
	}
}
