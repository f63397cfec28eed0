package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

/** Stand-in for Minecraft's EntityRenderDispatcher: its shadow switch and camera orientation. */
public class EntityRenderDispatcher {

    public boolean renderShadow = true;

    public Quaternionf cameraOrientation;

    public void m_114468_(boolean renderShadow) {
        this.renderShadow = renderShadow;
    }

    public void m_252923_(Quaternionf cameraOrientation) {
        this.cameraOrientation = cameraOrientation;
    }
}
