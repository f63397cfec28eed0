package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Stand-in for Minecraft's InventoryScreen: only its entity preview drawing. */
public class InventoryScreen {

    public static void m_280432_(GuiGraphics graphics, int x, int y, int scale, Quaternionf pose,
                                 Quaternionf cameraOrientation, LivingEntity entity) {
        PoseStack poseStack = graphics.m_280168_();
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, 50.0D);
        poseStack.m_252931_(new Matrix4f().scaling((float) scale, (float) scale, (float) -scale));
        poseStack.m_252781_(pose);
        // Records an untextured draw and ignores cameraOrientation, which the game applies to its
        // dispatcher.
        graphics.drawn.add(new GuiGraphics.EntityDraw(entity, null, new Matrix4f(poseStack.top()), List.of()));
        poseStack.m_85849_();
    }
}
