package net.minecraft.network.chat;

/** Stand-in for Minecraft's Component: plain text only, no styles. */
public interface Component extends FormattedText {

    static Component m_237113_(String text) {
        return () -> text;
    }
}
