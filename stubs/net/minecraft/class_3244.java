package net.minecraft;

// Stand-in for Minecraft's play connection: its player, and a disconnect.
public class class_3244 {
	public final class_3222 field_14140;

	public class_3244(class_3222 player) {
		field_14140 = player;
	}

	public void method_14367(class_2561 reason) {
		System.out.println("[disconnect] " + field_14140.profile.getName() + ": " + reason.getString());
		field_14140.server.method_3760().players.remove(field_14140.profile.getName());
	}
}
