package net.minecraft;

// Stand-in for Minecraft's command registry access.
public class class_7157 {
}
