package net.fabricmc.fabric.api.datagen.v1;

// Stand-in for Fabric API's data generator entrypoint; a dedicated server calls none.
public interface DataGeneratorEntrypoint {
	void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
