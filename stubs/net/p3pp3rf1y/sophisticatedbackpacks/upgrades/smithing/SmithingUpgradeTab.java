package net.p3pp3rf1y.sophisticatedbackpacks.upgrades.smithing;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Quaternionf;

/** Stand-in for Sophisticated Backpacks' SmithingUpgradeTab: draws its entity preview. */
public class SmithingUpgradeTab {

    private final LivingEntity armorStandPreview;

    public SmithingUpgradeTab(LivingEntity armorStandPreview) {
        this.armorStandPreview = armorStandPreview;
    }

    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        Quaternionf angle = new Quaternionf().rotateZ((float) Math.PI);
        InventoryScreen.m_280432_(guiGraphics, 40, 80, 25, angle, null, armorStandPreview);
    }
}
