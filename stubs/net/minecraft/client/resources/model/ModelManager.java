package net.minecraft.client.resources.model;

/** Stand-in for Minecraft's ModelManager. */
public class ModelManager {
}
