/*
 * At the head of makeArmorStand, any stack whose item is not an ArmorItem gets null in place of an
 * armor stand. Armor items return early, so the original method still builds their stand.
 */
package com.gartenex.obscure_armorstand_fix.mixin;

import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "dev.obscuria.tooltips.client.tooltip.layout.ArmorPreviewLayout$State", remap = false)
public abstract class MixinArmorPreviewLayoutState {
	@Inject(method = "makeArmorStand", at = @At("HEAD"), cancellable = true)
	private void obscurearmorstandfix$onlyForArmorItems(
			ItemStack stack,
			CallbackInfoReturnable<ArmorStand> cir
	) {
		if (stack.m_41720_() instanceof ArmorItem) {
			return;
		}

		// Setting a return value cancels the rest of the method, so no stand is built for this
		// stack.
		cir.setReturnValue(null);
	}
}
