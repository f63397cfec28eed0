package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's LivingEntityRenderer: a model with its texture, and its layers. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends HumanoidModel<T>> {

    protected final M model;

    private final List<HumanoidArmorLayer<T, M, ?>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
    }

    public final boolean m_115326_(HumanoidArmorLayer<T, M, ?> layer) {
        return layers.add(layer);
    }

    public abstract ResourceLocation m_5478_(T entity);

    /**
     * Only records one draw listing the model's and every armor layer's parts, whatever is worn;
     * Minecraft renders the model and lets each layer decide what to draw.
     */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffers, int packedLight) {
        List<ModelPart> parts = new ArrayList<>(List.of(model.root));
        for (HumanoidArmorLayer<T, M, ?> layer : layers) {
            parts.add(layer.innerModel.root);
            parts.add(layer.outerModel.root);
        }
        buffers.drawn().add(new GuiGraphics.EntityDraw(entity, m_5478_(entity), new Matrix4f(poseStack.top()), parts));
    }
}
