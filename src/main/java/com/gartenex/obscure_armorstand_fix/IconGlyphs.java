package com.gartenex.obscure_armorstand_fix;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Renderer-side table of obscure_api's tooltip-icon codepoints.
 *
 * Each entry maps a private-use-area codepoint to a texture from the obscure_api
 * namespace and the slot rectangle inside it (u/v/w/h and the texture's pixel
 * dimensions texWidth/texHeight). The tooltip draws the icon directly at the
 * slot's pixel size rather than re-scaling it.
 */
final class IconGlyphs {

    /** A single font slot's texture crop. */
    record Glyph(ResourceLocation texture, int u, int v, int width, int height,
                 int texWidth, int texHeight) {}

    /**
     * Textures live in obscure_api's namespace; if that pack is absent the icons draw as missing
     * textures.
     */
    private static final ResourceLocation GENERIC =
            new ResourceLocation("obscure_api", "textures/icons/generic.png");
    private static final ResourceLocation DURABILITY =
            new ResourceLocation("obscure_api", "textures/icons/durability.png");

    /** codepoint -> glyph, for every mirrored tooltip icon. */
    private static final Map<Character, Glyph> BY_CODEPOINT = new HashMap<>();

    static {
        // generic.png — 11x11 slots in the second row, texture 110x44.
        register('\uea11', GENERIC, 0, 11, 11, 11, 110, 44);
        // Slots sit side by side in the second row, so u = column * 11 and v = 11; columns 4 to 6
        // are not registered.
        register('\uea12', GENERIC, 11, 11, 11, 11, 110, 44);
        register('\uea13', GENERIC, 22, 11, 11, 11, 110, 44);
        register('\uea14', GENERIC, 33, 11, 11, 11, 110, 44);
        register('\uea18', GENERIC, 77, 11, 11, 11, 110, 44);
        register('\uea19', GENERIC, 88, 11, 11, 11, 110, 44);
        register('\uea20', GENERIC, 99, 11, 11, 11, 110, 44);

        // durability.png — one 13x13 rect at the texture origin, texture 26x26.
        register('\uea0b', DURABILITY, 0, 0, 13, 13, 26, 26);
    }

    private static void register(char codepoint, ResourceLocation texture,
                                 int u, int v, int w, int h, int texW, int texH) {
        // A repeated codepoint overwrites the earlier entry.
        BY_CODEPOINT.put(codepoint, new Glyph(texture, u, v, w, h, texW, texH));
    }

    static Glyph get(char codepoint) {
        // Returns null for any char that is not a registered icon; parse relies on that to tell
        // text from icons.
        return BY_CODEPOINT.get(codepoint);
    }

    static boolean isIcon(char codepoint) {
        return BY_CODEPOINT.containsKey(codepoint);
    }

    private IconGlyphs() {}
}
