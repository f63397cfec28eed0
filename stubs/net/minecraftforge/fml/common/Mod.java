package net.minecraftforge.fml.common;

/** Stand-in for Forge's Mod annotation: names the mod id of the class Forge constructs. */
public @interface Mod {
    /**
     * Lacks runtime retention, unlike Forge's, so reflection cannot see it.
     */
    String value();
}
