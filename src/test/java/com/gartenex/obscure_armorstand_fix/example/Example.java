/*
 * Runs the mod end to end as the game would and prints what each patched path draws. It starts the
 * Mixin host, constructs the mod and posts the layer and tooltip-factory events on the mod bus. It
 * then sends sample tooltip lines through GatherComponents and draws any that became icon lines.
 * Next it asks the patched armor preview state for stands, wraps sample attribute icons with both
 * AttributeIcons methods, and renders the smithing tab with an armor stand. Last, it lists for
 * each patched class the mixins merged into it.
 */
package com.gartenex.obscure_armorstand_fix.example;

import com.gartenex.obscure_armorstand_fix.ObscureArmorStandFixMod;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.MixinHost;

import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/** Plays the game's part: loads the mod, posts its events and drives the classes its mixins patch. */
public final class Example {

    private static final Font FONT = Minecraft.m_91087_().f_91062_;

    public static void main(String[] args) throws Exception {
        // Started before the mod or any patched class loads; each patched class below is fetched
        // through this loader so the mod's mixins reach it.
        ClassLoader game = MixinHost.start("obscure_armorstand_fix.mixins.json");
        new ObscureArmorStandFixMod();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        // Layer definitions must be registered before AddLayers, whose context is built from them.
        modBus.post(new EntityRenderersEvent.AddLayers(new EntityRendererProvider.Context(layers.definitions)));
        RegisterClientTooltipComponentFactoriesEvent factories = new RegisterClientTooltipComponentFactoriesEvent();
        // Kept so that icon lines can later be turned into drawable components by their registered
        // factory.
        modBus.post(factories);

        List<Either<FormattedText, TooltipComponent>> lines = new ArrayList<>();
        for (String line : List.of("Diamond Sword", "\uea11 7 Attack Damage", "\uea12 1.6 \uea0b 1561")) {
            lines.add(Either.left(Component.m_237113_(line)));
        }
        // The event rewrites the list in place, which is why it is an ArrayList; lines whose icons
        // are registered come back as right-hand tooltip components.
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(lines));
        for (Either<FormattedText, TooltipComponent> line : lines) {
            line.left().ifPresent(text -> System.out.println("text line: " + text.getString()));
            // The factory is looked up by the component's runtime class, the key it was registered
            // under.
            line.right().map(data -> factories.factories.get(data.getClass()).apply(data)).ifPresent(icons -> {
                System.out.println("icon line, height " + icons.m_142103_() + ", drawn at (0, 0):");
                draw(icons);
            });
        }

        Class<?> state = Class.forName("dev.obscuria.tooltips.client.tooltip.layout.ArmorPreviewLayout$State", true, game);
        Class<?> preview = Class.forName("dev.obscuria.tooltips.client.component.ArmorPreviewComponent", true, game);
        // An ArmorItem yields a stand that is then drawn in the tooltip preview; a plain Item
        // yields null and prints none.
        for (Item item : List.of(new ArmorItem(), new Item())) {
            Object stand = state.getMethod("makeArmorStand", ItemStack.class)
                    .invoke(state.getConstructor().newInstance(), new ItemStack(item));
            System.out.println("Tooltip armor preview of " + item.getClass().getSimpleName() + (stand == null ? ": none" : ":"));
            if (stand != null) {
                draw((ClientTooltipComponent) preview.getConstructor(ArmorStand.class).newInstance(stand));
            }
        }

        Class<?> icons = Class.forName("com.obscuria.obscureapi.client.TooltipBuilder$AttributeIcons", true, game);
        for (String method : List.of("putIcons", "putFoodIcons")) {
            List<Component> tooltip = new ArrayList<>();
            // Inserted at index 0 of an empty list. The six icons joined with spaces make 31
            // characters, 186 px with the 6 px font, which is over the 170 px line, so more than
            // one line is printed.
            icons.getMethod(method, List.class, int.class, List.class).invoke(null, tooltip, 0,
                    List.of("\uea11 +12", "\uea12 1.6", "\uea13 +4", "\uea14 15%", "\uea18 +2", "\uea19 8"));
            System.out.println(method + ":");
            // Each line's pixel width is printed so the wrapping limit can be checked by eye.
            tooltip.forEach(line -> System.out.println("  " + FONT.m_92852_(line) + " px: " + line.getString()));
        }

        Class<?> tab = Class.forName("net.p3pp3rf1y.sophisticatedbackpacks.upgrades.smithing.SmithingUpgradeTab", true, game);
        GuiGraphics graphics = new GuiGraphics();
        tab.getMethod("renderWidget", GuiGraphics.class, int.class, int.class, float.class)
                .invoke(tab.getConstructor(LivingEntity.class).newInstance(new ArmorStand()), graphics, 0, 0, 0.0F);
        System.out.println("Smithing upgrade tab with an armor stand:");
        print(graphics);

        for (Class<?> type : List.of(preview, state, icons, tab)) {
            // Mixin tags each method it merges with @MixinMerged naming the source mixin, so the
            // distinct names show which mixins reached each class.
            System.out.println("Mixins applied to " + type.getSimpleName() + ": " + Arrays.stream(type.getDeclaredMethods())
                    .map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull)
                    .map(MixinMerged::mixin).distinct().toList());
        }
    }

    /**
     * Draws a component at the origin on fresh graphics and prints what was recorded.
     */
    private static void draw(ClientTooltipComponent component) {
        GuiGraphics graphics = new GuiGraphics();
        component.m_183452_(FONT, 0, 0, graphics);
        print(graphics);
    }

    /**
     * Prints each recorded draw in order.
     */
    private static void print(GuiGraphics graphics) {
        graphics.drawn.forEach(drawn -> System.out.println("    " + drawn));
    }
}
