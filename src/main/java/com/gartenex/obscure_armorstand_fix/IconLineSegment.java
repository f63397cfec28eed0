package com.gartenex.obscure_armorstand_fix;

import net.minecraft.util.FormattedCharSequence;

/** One piece of a height-aware tooltip line: plain text or a vertically-centered icon. */
sealed interface IconLineSegment permits IconLineSegment.Text, IconLineSegment.Icon {
    /**
     * Horizontal pixels this segment occupies; used for both total width and cursor advance.
     */
    int width();

    /** Pre-formatted text, width pre-measured for layout math. */
    record Text(FormattedCharSequence sequence, int width) implements IconLineSegment {}

    /**
     * displaySize is the horizontal advance; the draw size still comes from the glyph.
     */
    record Icon(IconGlyphs.Glyph glyph, int displaySize) implements IconLineSegment {
        @Override public int width() { return displaySize; }
    }
}
