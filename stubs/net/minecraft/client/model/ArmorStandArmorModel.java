package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.decoration.ArmorStand;

/** Stand-in for Minecraft's ArmorStandArmorModel: the armor worn by an armor stand. */
public class ArmorStandArmorModel extends HumanoidModel<ArmorStand> {

    public ArmorStandArmorModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition m_170347_(CubeDeformation deformation) {
        // Returns a named placeholder definition, not the game's mesh.
        return new LayerDefinition("armor_stand_armor", deformation);
    }
}
