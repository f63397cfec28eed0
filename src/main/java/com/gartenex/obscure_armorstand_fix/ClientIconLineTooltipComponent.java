package com.gartenex.obscure_armorstand_fix;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;

/**
 * Client-side renderer for {@link IconLineTooltipComponent}. Draws each segment
 * left-to-right: text via the font, icons as textured quads from obscure_api's
 * icon textures.
 */
public record ClientIconLineTooltipComponent(List<IconLineSegment> segments, int height)
        implements ClientTooltipComponent {

    @Override
    public int m_142069_(Font font) {
        // Width is the sum of segment widths, so it must match the cursor advance in the render
        // loop below or text will overflow the tooltip box.
        int w = 0;
        for (IconLineSegment s : segments) w += s.width();
        return w;
    }

    @Override
    public int m_142103_() {
        return height;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics graphics) {
        int cursor = x;
        for (IconLineSegment seg : segments) {
            if (seg instanceof IconLineSegment.Text t) {
                graphics.m_280648_(font, t.sequence(), cursor, y, 0xFFFFFFFF);
            } else if (seg instanceof IconLineSegment.Icon icon) {
                IconGlyphs.Glyph g = icon.glyph();
                // Center the glyph vertically on the line's text row.
                // A glyph taller than the 9px row starts above y; an 11px icon gives iy = y - 1, a
                // 13px icon y - 2.
                int iy = y - (g.height() - 9) / 2;
                graphics.m_280163_(g.texture(), cursor, iy, g.u(), g.v(),
                        g.width(), g.height(), g.texWidth(), g.texHeight());
            }
            // Advancing by width() keeps each segment flush against the previous one; text and
            // icons share one x cursor.
            cursor += seg.width();
        }
    }
}
