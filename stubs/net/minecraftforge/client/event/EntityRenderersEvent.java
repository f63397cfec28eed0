package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Stand-in for Forge's EntityRenderersEvent: the model layer and renderer events. */
public abstract class EntityRenderersEvent {

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {

        public final Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions = new HashMap<>();

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
            definitions.put(layer, supplier);
        }
    }

    public static class AddLayers extends EntityRenderersEvent {

        private final EntityRendererProvider.Context context;

        public AddLayers(EntityRendererProvider.Context context) {
            this.context = context;
        }

        public EntityRendererProvider.Context getContext() {
            return context;
        }
    }
}
