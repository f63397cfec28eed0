/*
 * Renders armor stands for GUI previews only. It uses a body model and a layered inner and outer
 * armor model, all baked from the layer locations registered by ObscureArmorStandFixMod, and
 * always returns the wooden texture.
 */
package com.gartenex.obscure_armorstand_fix;

import net.minecraft.client.model.ArmorStandArmorModel;
import net.minecraft.client.model.ArmorStandModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.ArmorStand;

/**
 * Client-only, preview-only renderer for {@link ArmorStand}.
 *
 * <p>Uses {@link ArmorStandModel} for the body and {@link ArmorStandArmorModel} for the
 * inner and outer armor layers, with the wooden armor stand texture.
 */
public class PreviewArmorStandRenderer extends LivingEntityRenderer<ArmorStand, ArmorStandModel> {

    /**
     * A ResourceLocation with no namespace resolves to the vanilla minecraft namespace.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("textures/entity/armorstand/wood.png");

    public PreviewArmorStandRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 0, so no shadow is drawn. The BODY layer must already be registered
        // or baking fails here.
        super(context, new ArmorStandModel(context.m_174023_(ObscureArmorStandFixMod.BODY)), 0.0F);
        // Adds armor drawing on top of the body, using the two armor models baked from INNER_ARMOR
        // and OUTER_ARMOR.
        this.m_115326_(
                new HumanoidArmorLayer<>(
                        this,
                        new ArmorStandArmorModel(context.m_174023_(ObscureArmorStandFixMod.INNER_ARMOR)),
                        new ArmorStandArmorModel(context.m_174023_(ObscureArmorStandFixMod.OUTER_ARMOR)),
                        context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(ArmorStand entity) {
        // Every entity gets the same texture, whatever its state.
        return TEXTURE;
    }
}
