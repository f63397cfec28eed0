/*
 * Mod entry point. Its constructor hooks three listeners onto the mod event bus and registers the
 * tooltip line-height handler on the Forge bus. One listener registers the body and armor model
 * layers. Another later bakes them into a single shared preview renderer. The last maps
 * IconLineTooltipComponent to its client renderer. The renderer can only be built after its layers
 * are registered, and it stays null until then.
 */
package com.gartenex.obscure_armorstand_fix;

import net.minecraft.client.model.ArmorStandArmorModel;
import net.minecraft.client.model.ArmorStandModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("obscure_armorstand_fix")
public class ObscureArmorStandFixMod {

    public static final String MOD_ID = "obscure_armorstand_fix";

    /** Entity model body part — {@code main}. */
    public static final ModelLayerLocation BODY =
            new ModelLayerLocation(new ResourceLocation(MOD_ID, "preview_armor_stand"), "main");

    /**
     * Inner and outer armor share one layer id and differ only by layer name.
     */
    public static final ModelLayerLocation INNER_ARMOR =
            new ModelLayerLocation(
                    new ResourceLocation(MOD_ID, "preview_armor_stand_armor"), "inner_armor");
    public static final ModelLayerLocation OUTER_ARMOR =
            new ModelLayerLocation(
                    new ResourceLocation(MOD_ID, "preview_armor_stand_armor"), "outer_armor");

    /**
     * Written once by onAddLayers and read through getPreviewRenderer; null means callers must
     * fall back to vanilla rendering.
     */
    private static PreviewArmorStandRenderer previewRenderer;

    public ObscureArmorStandFixMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(ObscureArmorStandFixMod::onRegisterLayers);
        modBus.addListener(ObscureArmorStandFixMod::onAddLayers);
        modBus.addListener(ObscureArmorStandFixMod::onRegisterTooltipComponents);
        // An instance is registered so that its non-static @SubscribeEvent method
        // onGatherComponents is picked up.
        MinecraftForge.EVENT_BUS.register(new IconLineHeightFix());
    }

    private static void onRegisterTooltipComponents(RegisterClientTooltipComponentFactoriesEvent event) {
        // Each server-side component is turned into a renderer holding the same segment list and
        // precomputed height.
        event.register(
                IconLineTooltipComponent.class,
                comp -> new ClientIconLineTooltipComponent(comp.segments(), comp.height()));
    }

    public static PreviewArmorStandRenderer getPreviewRenderer() {
        return previewRenderer;
    }

    private static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(BODY, ArmorStandModel::m_170357_);
        event.registerLayerDefinition(
                INNER_ARMOR, () -> ArmorStandArmorModel.m_170347_(CubeDeformation.f_171458_));
        // The outer armor layer is built with a deformation of 1.0, so it sits outside the inner
        // armor layer.
        event.registerLayerDefinition(
                OUTER_ARMOR, () -> ArmorStandArmorModel.m_170347_(new CubeDeformation(1.0F)));
    }

    private static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // If the event fires again, the first renderer is kept.
        if (previewRenderer != null) {
            return;
        }
        previewRenderer = new PreviewArmorStandRenderer(event.getContext());
    }
}
