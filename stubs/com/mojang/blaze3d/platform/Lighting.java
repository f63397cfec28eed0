package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's Lighting: there are no shaders to light here, so each call does nothing. */
public class Lighting {

    public static void m_84930_() {
    }

    public static void m_84931_() {
    }

    public static void m_166384_() {
    }
}
