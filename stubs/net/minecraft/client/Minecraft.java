package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

/** Stand-in for Minecraft's client: the one instance, its font and its entity render dispatcher. */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();

    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }
}
