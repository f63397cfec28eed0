/*
 * Draws a living entity into a GUI at a given position, scale and body and head rotation. An
 * ArmorStand is drawn by hand through the preview renderer held by ObscureArmorStandFixMod. Any
 * other entity, or any entity before that renderer exists, goes to the vanilla inventory routine.
 */
package com.gartenex.obscure_armorstand_fix;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Mirrors {@link InventoryScreen#m_280432_} but renders {@link ArmorStand} with our
 * {@link PreviewArmorStandRenderer} when that entity type is used; otherwise forwards to vanilla.
 */
public final class InventoryStyleArmorStandRender {

    private InventoryStyleArmorStandRender() {}

    public static void render(
            GuiGraphics guiGraphics,
            int posX,
            int posY,
            int scale,
            Quaternionf bodyAngle,
            Quaternionf headAngle,
            LivingEntity livingEntity) {
        PreviewArmorStandRenderer renderer = ObscureArmorStandFixMod.getPreviewRenderer();
        // The preview renderer stays null until the AddLayers event has built it, so early calls
        // take the vanilla path at the end.
        if (renderer != null && livingEntity instanceof ArmorStand armorStand) {
            PoseStack poseStack = guiGraphics.m_280168_();
            poseStack.m_85836_();
            poseStack.m_85837_(posX, posY, 50.0D);
            // The z translation of 50 is applied before this scaling, so it is not multiplied by
            // scale; the negative z factor mirrors depth.
            poseStack.m_252931_(new Matrix4f().scaling(scale, scale, -scale));
            poseStack.m_252781_(bodyAngle);
            Lighting.m_166384_();
            EntityRenderDispatcher erd = Minecraft.m_91087_().m_91290_();
            if (headAngle != null) {
                // JOML's conjugate() inverts the quaternion in place, so the caller's headAngle is
                // changed after this call.
                headAngle.conjugate();
                erd.m_252923_(headAngle);
            }

            erd.m_114468_(false);
            // The armor stand is drawn with the preview renderer, not the renderer the dispatcher
            // would pick for its type.
            RenderSystem.runAsFancy(
                    () -> renderer.m_7392_(
                            armorStand, 0.0F, 1.0F, poseStack, guiGraphics.m_280091_(), 15728880));
            guiGraphics.m_280262_();
            erd.m_114468_(true);
            poseStack.m_85849_();
            Lighting.m_84931_();
            return;
        }

        InventoryScreen.m_280432_(
                guiGraphics, posX, posY, scale, bodyAngle, headAngle, livingEntity);
    }
}
