package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Stand-in for Minecraft's ModelPart: the part baked from a layer definition. */
public record ModelPart(LayerDefinition definition) {
}
