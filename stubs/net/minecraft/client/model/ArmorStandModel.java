package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Stand-in for Minecraft's ArmorStandModel: the armor stand's own body. */
public class ArmorStandModel extends ArmorStandArmorModel {

    public ArmorStandModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition m_170357_() {
        // Gives a named placeholder, not the real mesh.
        return new LayerDefinition("armor_stand", CubeDeformation.f_171458_);
    }
}
