package net.minecraft.world.entity;

/** Stand-in for Minecraft's LivingEntity: only its type matters here. */
public abstract class LivingEntity {
}
