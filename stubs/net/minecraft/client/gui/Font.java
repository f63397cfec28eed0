package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for Minecraft's Font: every character advances a fixed 6 px. */
public class Font {

    private static final int ADVANCE = 6;

    public int m_92724_(FormattedCharSequence text) {
        return text.text().length() * ADVANCE;
    }

    public int m_92852_(FormattedText text) {
        return text.getString().length() * ADVANCE;
    }
}
