package dev.obscuria.tooltips.client.tooltip.layout;

import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Obscure Tooltips' ArmorPreviewLayout: only its State. */
public class ArmorPreviewLayout {

    public static class State {

        public ArmorStand makeArmorStand(ItemStack stack) {
            return new ArmorStand();
        }
    }
}
