package net.minecraft.locale;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for Minecraft's Language: text is already in visual order, so it is kept as it is. */
public class Language {

    private static final Language INSTANCE = new Language();

    public static Language m_128107_() {
        return INSTANCE;
    }

    public FormattedCharSequence m_5536_(FormattedText text) {
        // Drops styles; the game keeps them.
        return new FormattedCharSequence(text.getString());
    }
}
