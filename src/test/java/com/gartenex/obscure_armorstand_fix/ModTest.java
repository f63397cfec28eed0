/*
 * Exercises the mod through the same doors the game uses: it posts Forge events on the mod and
 * game buses, loads the patched mods' classes through a Mixin-hosting class loader, and inspects
 * what the recording GuiGraphics lists. The preview renderer is baked from registered layer
 * definitions and kept in static state, so tests that need it call addLayers first, and the one
 * test that needs it absent is ordered to run first. drawn drives either the tooltip armor preview
 * or the smithing tab, then checks that exactly one entity was drawn and that pose depth and
 * shadow rendering were put back.
 */
package com.gartenex.obscure_armorstand_fix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.model.ArmorStandArmorModel;
import net.minecraft.client.model.ArmorStandModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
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

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The mod as the game joins it: its events on Forge's buses, the patched mods' classes through Mixin. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ModTest {

    private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
    /**
     * Every character of this font advances 6 px, which the width and wrapping numbers below rely
     * on.
     */
    private static final Font FONT = Minecraft.m_91087_().f_91062_;
    /**
     * The shared dispatcher whose shadow flag and camera orientation the rendering code is checked
     * against.
     */
    private static final EntityRenderDispatcher DISPATCHER = Minecraft.m_91087_().m_91290_();
    private static final ResourceLocation WOOD = new ResourceLocation("textures/entity/armorstand/wood.png");

    static {
        // Built once, before any test posts an event, so the mod's handlers are on the buses for
        // every test.
        new ObscureArmorStandFixMod();
    }

    static void addLayers() {
        var layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        MOD_BUS.post(layers);
        // AddLayers is built from the definitions the mod just registered, so the two posts must
        // run in this order.
        MOD_BUS.post(new EntityRenderersEvent.AddLayers(new EntityRendererProvider.Context(layers.definitions)));
    }

    static Class<?> patched(String name) throws ReflectiveOperationException {
        // Loading with initialization through the loader that MixinHost.start returns is what gets
        // the class patched by the mod's mixin config.
        return Class.forName(name, true, MixinHost.start("obscure_armorstand_fix.mixins.json"));
    }

    static List<Either<FormattedText, TooltipComponent>> gather(List<Either<FormattedText, TooltipComponent>> lines) {
        // The event replaces lines in place, so it gets a mutable copy; the List.of inputs could
        // not be changed.
        var elements = new ArrayList<>(lines);
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(elements));
        return elements;
    }

    /** The one entity that the tooltip preview (at 10, 20) or the smithing tab drew, state restored. */
    static GuiGraphics.EntityDraw drawn(Object entity, boolean tooltip) throws ReflectiveOperationException {
        var graphics = new GuiGraphics();
        if (tooltip) {
            ((ClientTooltipComponent) patched("dev.obscuria.tooltips.client.component.ArmorPreviewComponent")
                    .getConstructor(ArmorStand.class).newInstance(entity)).m_183452_(FONT, 10, 20, graphics);
        } else {
            Class<?> tab = patched("net.p3pp3rf1y.sophisticatedbackpacks.upgrades.smithing.SmithingUpgradeTab");
            tab.getMethod("renderWidget", GuiGraphics.class, int.class, int.class, float.class)
                    .invoke(tab.getConstructor(LivingEntity.class).newInstance(entity), graphics, 0, 0, 0.0F);
        }
        // Exactly one entity draw, the pose stack back to its single base matrix, and shadows
        // switched back on: the drawing must undo whatever it changed.
        assertEquals(1, graphics.drawn.size());
        assertEquals(1, graphics.m_280168_().depth());
        assertTrue(DISPATCHER.renderShadow);
        return (GuiGraphics.EntityDraw) graphics.drawn.get(0);
    }

    @Test
    void previewRendererIsBakedOnceFromTheRegisteredLayers() {
        addLayers();
        PreviewArmorStandRenderer renderer = ObscureArmorStandFixMod.getPreviewRenderer();
        var graphics = new GuiGraphics();
        // 15728880 is the full-bright packed light value; rendering into the buffer source puts
        // nothing on graphics.drawn until the flush on the next line.
        renderer.m_7392_(new ArmorStand(), 0.0F, 1.0F, graphics.m_280168_(), graphics.m_280091_(), 15728880);
        graphics.m_280262_();
        var draw = (GuiGraphics.EntityDraw) graphics.drawn.get(0);
        assertEquals(WOOD, draw.texture());
        // The renderer holds the armor stand body and two armor layers, the inner with no growth
        // and the outer grown by 1.0, in that order.
        assertEquals(List.of(ArmorStandModel.m_170357_(), ArmorStandArmorModel.m_170347_(CubeDeformation.f_171458_),
                ArmorStandArmorModel.m_170347_(new CubeDeformation(1.0F))),
                draw.parts().stream().map(ModelPart::definition).toList());
        // Baking again from this empty context would fail.
        MOD_BUS.post(new EntityRenderersEvent.AddLayers(new EntityRendererProvider.Context(Map.of())));
        // The second AddLayers is ignored, so the renderer baked first stays in place.
        assertSame(renderer, ObscureArmorStandFixMod.getPreviewRenderer());
    }

    @Test
    void onlyLinesWithRegisteredIconsBecomeIconLines() {
        Either<FormattedText, TooltipComponent> plain = Either.left(Component.m_237113_("Diamond Sword"));
        Either<FormattedText, TooltipComponent> unregistered = Either.left(Component.m_237113_("\uea15 5"));
        Either<FormattedText, TooltipComponent> component = Either.right(new TooltipComponent() {});
        var lines = gather(List.of(plain, Either.left(Component.m_237113_("\uea11 7 \uea0b 1561")), unregistered, component));

        // Lines keep their positions; only the converted line is replaced.
        assertEquals(List.of(plain, unregistered, component), List.of(lines.get(0), lines.get(2), lines.get(3)));
        IconLineTooltipComponent icons = (IconLineTooltipComponent) lines.get(1).right().orElseThrow();
        // The line is 13 high, matching its 13 px icon.
        assertEquals(13, icons.height());
        // Text widths come from the 6 px font: " 7 " is 3 characters, 18 px, and " 1561" is 5, 30
        // px; the icons take 11 and 13 px.
        assertEquals(List.of(new IconLineSegment.Icon(IconGlyphs.get('\uea11'), 11),
                new IconLineSegment.Text(new FormattedCharSequence(" 7 "), 18),
                new IconLineSegment.Icon(IconGlyphs.get('\uea0b'), 13),
                new IconLineSegment.Text(new FormattedCharSequence(" 1561"), 30)), icons.segments());
    }

    @Test
    void iconLineIsDrawnByItsFactoryAlongOneCursor() {
        var factories = new RegisterClientTooltipComponentFactoriesEvent();
        MOD_BUS.post(factories);
        TooltipComponent line = gather(List.of(Either.left(Component.m_237113_("\uea11ab\uea0b")))).get(0).right().orElseThrow();
        // The client component comes from the factory the mod registered for
        // IconLineTooltipComponent, looked up as the game would.
        ClientTooltipComponent client = factories.factories.get(IconLineTooltipComponent.class).apply(line);
        var graphics = new GuiGraphics();
        client.m_183452_(FONT, 5, 20, graphics);

        // Width 36 is the sum of the segments: 11 for the first icon, 12 for "ab" and 13 for the
        // second icon.
        assertEquals(36, client.m_142069_(FONT));
        assertEquals(13, client.m_142103_());
        // One cursor starts at x 5 and advances by each segment, so the icon is at 5, the text at
        // 16 and the next icon at 28. Text sits on y 20, the 11 px icon 1 px above it and the 13
        // px icon 2 px above.
        assertEquals(List.of(
                new GuiGraphics.Blit(new ResourceLocation("obscure_api", "textures/icons/generic.png"), 5, 19, 0, 11, 11, 11, 110, 44),
                new GuiGraphics.Text(new FormattedCharSequence("ab"), 16, 20, 0xFFFFFFFF),
                new GuiGraphics.Blit(new ResourceLocation("obscure_api", "textures/icons/durability.png"), 28, 18, 0, 0, 13, 13, 26, 26)),
                graphics.drawn);
    }

    /**
     * Order 1 runs this test before every unordered one, because the baked preview renderer is
     * static; once another test has called addLayers, the fallback path can no longer be seen.
     */
    @Test
    @Order(1)
    void tooltipArmorPreviewDrawsTheStandThroughThePreviewRendererOnceItExists() throws ReflectiveOperationException {
        var stand = new ArmorStand();
        // Before addLayers there is no renderer, so both the tooltip and the smithing tab fall
        // back to the game's drawing, which is recorded without a texture.
        assertNull(drawn(stand, true).texture());
        assertNull(drawn(stand, false).texture());
        addLayers();
        var draw = drawn(stand, true);
        // After baking, the very stand passed in is drawn by the preview renderer, marked by the
        // wood texture.
        assertSame(stand, draw.entity());
        assertEquals(WOOD, draw.texture());
        // Preview width 100: x + round(46.0) - 2.
        assertEquals(new Vector3f(54, 77, 500), draw.pose().getTranslation(new Vector3f()));
        // The spin about Y leaves the up axis alone: scaled by -30, -30, 30 after a 25 degree tilt about X.
        double tilt = Math.toRadians(25);
        // A transformed direction ignores translation, so this compares only rotation and scale.
        assertTrue(new Vector3f(0, (float) (-30 * Math.cos(tilt)), (float) (30 * Math.sin(tilt)))
                .equals(draw.pose().transformDirection(new Vector3f(0, 1, 0)), 1e-4F));
    }

    @Test
    void onlyArmorItemsGetAnArmorStand() throws ReflectiveOperationException {
        Class<?> state = patched("dev.obscuria.tooltips.client.tooltip.layout.ArmorPreviewLayout$State");
        var makeArmorStand = state.getMethod("makeArmorStand", ItemStack.class);
        Object instance = state.getConstructor().newInstance();
        // The patched makeArmorStand gives a stand for an ArmorItem and null for a plain Item.
        assertTrue(makeArmorStand.invoke(instance, new ItemStack(new ArmorItem())) instanceof ArmorStand);
        assertNull(makeArmorStand.invoke(instance, new ItemStack(new Item())));
    }

    @Test
    void iconLinesAreWrappedAtSpacesTo170Px() throws ReflectiveOperationException {
        Class<?> icons = patched("com.obscuria.obscureapi.client.TooltipBuilder$AttributeIcons");
        for (String name : List.of("putIcons", "putFoodIcons")) {
            var method = icons.getMethod(name, List.class, int.class, List.class);
            // Name and Lore surround index 1, so the wrapped lines must land between them in
            // order.
            var tooltip = new ArrayList<>(List.of(Component.m_237113_("Name"), Component.m_237113_("Lore")));
            // 6 px a character: 28 fit in 170 px.
            method.invoke(null, tooltip, 1, List.of("a".repeat(10), "b".repeat(10), "c".repeat(10), "x".repeat(30), "d"));
            // A list of only blank entries must add no line at all.
            method.invoke(null, tooltip, 1, List.of(" ", ""));
            // Greedy wrap: a and b join as 21 characters, 126 px, and adding c would make 32. The
            // 30 x's exceed 28 but stay whole on their own line, having no space to break at, and
            // d cannot join them either.
            assertEquals(List.of("Name", "a".repeat(10) + " " + "b".repeat(10), "c".repeat(10), "x".repeat(30), "d", "Lore"),
                    tooltip.stream().map(Component::getString).toList(), name);
        }
    }

    @Test
    void smithingTabDrawsArmorStandsThroughThePreviewRendererWhereTheGameWould() throws ReflectiveOperationException {
        addLayers();
        // A plain LivingEntity is left to the game, so its untextured draw gives the reference
        // pose that the armor stand's preview draw must match.
        var vanilla = drawn(new LivingEntity() {}, false);
        var preview = drawn(new ArmorStand(), false);
        assertNull(vanilla.texture());
        assertEquals(WOOD, preview.texture());
        assertTrue(vanilla.pose().equals(preview.pose(), 1e-4F));

        Quaternionf head = new Quaternionf().rotateX(0.5F);
        // With the head angle at 0.5 rad about X, the dispatcher's camera orientation must end as
        // the inverse rotation, -0.5 rad about X.
        InventoryStyleArmorStandRender.render(new GuiGraphics(), 0, 0, 30, new Quaternionf(), head, new ArmorStand());
        assertTrue(new Quaternionf().rotateX(-0.5F).equals(DISPATCHER.cameraOrientation, 1e-6F));
    }
}
