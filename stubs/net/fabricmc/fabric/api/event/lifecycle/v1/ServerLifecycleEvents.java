package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

// Stand-in for Fabric API's server start and stop events.
public class ServerLifecycleEvents {
	/**
	 * Fabric types these as ServerStarted and ServerStopped interfaces, not Consumer.
	 */
	public static final Event<Consumer<MinecraftServer>> SERVER_STARTED = new Event<>(ServerLifecycleEvents::each);
	public static final Event<Consumer<MinecraftServer>> SERVER_STOPPED = new Event<>(ServerLifecycleEvents::each);

	private static Consumer<MinecraftServer> each(List<Consumer<MinecraftServer>> listeners) {
		return server -> listeners.forEach(listener -> listener.accept(server));
	}
}
