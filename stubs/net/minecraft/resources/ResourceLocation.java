package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceLocation: a namespace and a path, minecraft by default. */
public record ResourceLocation(String namespace, String path) {

    public ResourceLocation(String path) {
        // No colon parsing or character checks, unlike the game's constructor.
        this("minecraft", path);
    }
}
