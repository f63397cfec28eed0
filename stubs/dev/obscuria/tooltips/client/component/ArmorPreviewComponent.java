package dev.obscuria.tooltips.client.component;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.entity.decoration.ArmorStand;

import org.joml.Quaternionf;

/** Stand-in for Obscure Tooltips' ArmorPreviewComponent: a 100 x 60 tooltip panel showing an armor stand. */
public class ArmorPreviewComponent implements ClientTooltipComponent {

    private final ArmorStand armorStand;

    public ArmorPreviewComponent(ArmorStand armorStand) {
        this.armorStand = armorStand;
    }

    @Override
    public int m_142103_() {
        return 60;
    }

    @Override
    public int m_142069_(Font font) {
        return 100;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics graphics) {
        InventoryScreen.m_280432_(graphics, x + 50, y + 55, 25, new Quaternionf().rotateZ((float) Math.PI), null, armorStand);
    }
}
