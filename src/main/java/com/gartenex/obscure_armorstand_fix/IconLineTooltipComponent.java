package com.gartenex.obscure_armorstand_fix;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;

/**
 * Tooltip component for a line containing obscure_api icons.
 * Tooltips are sized from component height/width, so this class keeps the line from
 * being laid out as one fixed 9px text row. The matching client renderer is
 * registered through {@code RegisterClientTooltipComponentFactoriesEvent}.
 */
public record IconLineTooltipComponent(List<IconLineSegment> segments, int height)
        implements TooltipComponent {
}
