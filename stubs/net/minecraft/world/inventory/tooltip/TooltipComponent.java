package net.minecraft.world.inventory.tooltip;

/** Stand-in for Minecraft's TooltipComponent: a tooltip line that is not text. */
public interface TooltipComponent {
}
