package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's server world: its spawn, and the blocks set in it.
public class class_3218 {
	public final Map<class_2338, class_2680> blocks = new HashMap<>();

	public class_2338 method_43126() {
		return new class_2338(0, 64, 0);
	}

	public void method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
	}
}
