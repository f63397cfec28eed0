package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

/** Stand-in for the Forge event: keeps each factory by type. */
public class RegisterClientTooltipComponentFactoriesEvent {

    public final Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> factories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends TooltipComponent> void register(
            Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        factories.put(type, component -> factory.apply((T) component));
    }
}
