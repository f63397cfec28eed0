package net.minecraft.world.item;

/** Stand-in for Minecraft's Item: only its type matters here. */
public class Item {
}
