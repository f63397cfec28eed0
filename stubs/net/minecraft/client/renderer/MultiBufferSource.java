package net.minecraft.client.renderer;

import java.util.List;

/** Stand-in for Minecraft's MultiBufferSource: the list that renderers add what they draw to. */
public interface MultiBufferSource {

    List<Object> drawn();

    record BufferSource(List<Object> drawn) implements MultiBufferSource {}
}
