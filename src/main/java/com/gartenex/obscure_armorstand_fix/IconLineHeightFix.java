package com.gartenex.obscure_armorstand_fix;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Raises the height of tooltip lines that contain obscure_api private-use-area
 * icon codepoints (as defined in {@link IconGlyphs}).
 *
 * A text line is laid out as one 9px row even when it holds an icon taller than
 * that, so the icon overlaps the neighbouring line. This handler swaps such lines
 * for a height-aware {@link IconLineTooltipComponent} sized to the tallest icon,
 * keeping the line's text around the icons via {@link IconLineSegment}s.
 */
public final class IconLineHeightFix {

    @SubscribeEvent
    public void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
        // Mutate-in-place: set() swaps the line's element in the event's list.
        List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();
        for (int i = 0; i < elements.size(); i++) {
            // Only plain-text lines are examined; lines that are already tooltip components are
            // left alone.
            Optional<FormattedText> left = elements.get(i).left();
            if (left.isEmpty()) continue;
            // getString drops styling, so colors and formatting on the original line are lost in
            // the rebuilt component.
            String plain = left.get().getString();
            if (!containsObscureApiIcon(plain)) continue;

            List<IconLineSegment> segments = parse(plain);
            // Height is the tallest icon, but never below 9; with 11px and 13px icons on one line
            // it becomes 13.
            int height = 9; // vanilla line height if no icon is tall enough to exceed it
            for (IconLineSegment s : segments) {
                if (s instanceof IconLineSegment.Icon icon) {
                    height = Math.max(height, icon.glyph().height());
                }
            }
            // Replacing at index i keeps the line order and list size, so the loop index stays
            // valid.
            elements.set(i, Either.right(new IconLineTooltipComponent(segments, height)));
        }
    }

    /**
     * Split a tooltip line into text and icon segments.
     */
    private static List<IconLineSegment> parse(String raw) {
        List<IconLineSegment> segments = new ArrayList<>();
        // Uses the client font to measure text widths, so this must run on the client after the
        // font exists.
        Font font = Minecraft.m_91087_().f_91062_;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            IconGlyphs.Glyph glyph = IconGlyphs.get(c);
            if (glyph != null) {
                // Pending text is flushed before each icon so segments keep the original character
                // order.
                flushText(segments, text, font);
                // An icon's layout width equals its glyph width, drawn at the slot's pixel size.
                segments.add(new IconLineSegment.Icon(glyph, glyph.width()));
            } else {
                text.append(c);
            }
        }
        // The final flush emits text after the last icon; an empty buffer adds nothing.
        flushText(segments, text, font);
        return segments;
    }

    private static void flushText(List<IconLineSegment> segments, StringBuilder text, Font font) {
        // Empty runs, e.g. between two adjacent icons, produce no zero-width segment.
        if (text.length() == 0) return;
        String s = text.toString();
        // Clearing the shared builder lets the next text run start fresh.
        text.setLength(0);
        FormattedCharSequence seq =
                Language.m_128107_().m_5536_(Component.m_237113_(s));
        segments.add(new IconLineSegment.Text(seq, font.m_92724_(seq)));
    }

    private static boolean containsObscureApiIcon(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (IconGlyphs.isIcon(text.charAt(i))) return true;
        }
        return false;
    }
}
