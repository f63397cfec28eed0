package com.gartenex.obscure_armorstand_fix.mixin;

import com.gartenex.obscure_armorstand_fix.InventoryStyleArmorStandRender;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Draws the smithing upgrade tab's armor stand preview with the vanilla-style armor stand
 * renderer; the target is named as a string so this compiles without that library.
 */
@Mixin(targets = "net.p3pp3rf1y.sophisticatedbackpacks.upgrades.smithing.SmithingUpgradeTab", remap = false)
public abstract class MixinSophisticatedSmithingUpgradeTab {
	/**
	 * Only the InventoryScreen.m_280432_ call inside renderWidget is replaced. With remap off,
	 * that name must match the runtime name exactly as written. The handler's parameters must also
	 * follow the call's arguments in order.
	 */
	@Redirect(
			method = "renderWidget",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/gui/screens/inventory/InventoryScreen;m_280432_(Lnet/minecraft/client/gui/GuiGraphics;IIILorg/joml/Quaternionf;Lorg/joml/Quaternionf;Lnet/minecraft/world/entity/LivingEntity;)V"
			)
	)
	private void obscurearmorstandfix$renderArmorStand(GuiGraphics guiGraphics, int posX, int posY, int scale,
			Quaternionf bodyAngle, Quaternionf headAngle, LivingEntity livingEntity) {
		InventoryStyleArmorStandRender.render(guiGraphics, posX, posY, scale, bodyAngle, headAngle, livingEntity);
	}
}
