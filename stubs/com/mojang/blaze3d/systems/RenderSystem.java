package com.mojang.blaze3d.systems;

/** Stand-in for Minecraft's RenderSystem: only what the mod calls. */
public class RenderSystem {

    public static void runAsFancy(Runnable task) {
        // Minecraft's version switches Fabulous graphics to Fancy around the task; this only runs
        // it.
        task.run();
    }
}
