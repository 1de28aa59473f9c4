package com.mojang.authlib;

import java.util.UUID;

// Stand-in for authlib's player profile: an id and a name.
public record GameProfile(UUID getId, String getName) {
}
