package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's ArmorStand entity. */
public class ArmorStand extends LivingEntity {
}
