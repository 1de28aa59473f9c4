package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Date;

// Stand-in for Minecraft's ban entry.
public record class_3336(GameProfile profile, Date created, String source, Date expiry, String reason) {
}
