package net.minecraft.util;

/** Stand-in for Minecraft's FormattedCharSequence: the characters of a line, ready to draw. */
public record FormattedCharSequence(String text) {
}
