package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's GuiGraphics: lists what was drawn, the buffer source's once flushed; an EntityDraw without texture is the game's own. */
public class GuiGraphics {

    public record Text(FormattedCharSequence text, int x, int y, int color) {}

    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                       int textureWidth, int textureHeight) {}

    public record EntityDraw(LivingEntity entity, ResourceLocation texture, Matrix4f pose, List<ModelPart> parts) {}

    public final List<Object> drawn = new ArrayList<>();

    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource(new ArrayList<>());

    public PoseStack m_280168_() {
        return pose;
    }

    public MultiBufferSource.BufferSource m_280091_() {
        return bufferSource;
    }

    /**
     * This flush only moves the buffer source's records into drawn, unlike the game's flush, which
     * ends the buffer batch.
     */
    public void m_280262_() {
        drawn.addAll(bufferSource.drawn());
        bufferSource.drawn().clear();
    }

    public void m_280648_(Font font, FormattedCharSequence text, int x, int y, int color) {
        drawn.add(new Text(text, x, y, color));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        drawn.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }
}
