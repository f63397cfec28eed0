package net.minecraftforge.client.event;

import com.mojang.datafixers.util.Either;

import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

/** Stand-in for Forge's RenderTooltipEvent: the tooltip events of the game bus. */
public abstract class RenderTooltipEvent {

    public static class GatherComponents extends RenderTooltipEvent {

        private final List<Either<FormattedText, TooltipComponent>> tooltipElements;

        /**
         * Takes only the elements; Forge's event also carries the stack and screen size.
         */
        public GatherComponents(List<Either<FormattedText, TooltipComponent>> tooltipElements) {
            this.tooltipElements = tooltipElements;
        }

        public List<Either<FormattedText, TooltipComponent>> getTooltipElements() {
            return tooltipElements;
        }
    }
}
