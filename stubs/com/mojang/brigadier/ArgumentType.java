package com.mojang.brigadier;

// Stand-in for Brigadier's argument type; the dispatcher reads each argument.
public interface ArgumentType<T> {
}
