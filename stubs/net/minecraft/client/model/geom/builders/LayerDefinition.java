package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** Stand-in for Minecraft's LayerDefinition: a named mesh with its cube deformation. */
public record LayerDefinition(String mesh, CubeDeformation deformation) {

    public ModelPart bakeRoot() {
        return new ModelPart(this);
    }
}
