package net.fabricmc.api;

// Stand-in for Fabric Loader's client entrypoint; a dedicated server calls none.
public interface ClientModInitializer {
	void onInitializeClient();
}
