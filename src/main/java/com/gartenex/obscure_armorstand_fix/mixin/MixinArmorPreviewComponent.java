/*
 * Takes over the armor-stand preview drawing at the head of the target component's m_183452_
 * method. If the mod exposes a PreviewArmorStandRenderer, it sets up the pose stack, draws the
 * shadowed armorStand through that renderer and cancels the original drawing. If no renderer is
 * available, the original body runs unchanged.
 */
package com.gartenex.obscure_armorstand_fix.mixin;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.gartenex.obscure_armorstand_fix.ObscureArmorStandFixMod;
import com.gartenex.obscure_armorstand_fix.PreviewArmorStandRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.decoration.ArmorStand;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "dev.obscuria.tooltips.client.component.ArmorPreviewComponent", remap = false)
public abstract class MixinArmorPreviewComponent {
	@Shadow
	@Final
	private ArmorStand armorStand;

	@Shadow
	public abstract int m_142069_(Font font);

	@Inject(
			method = "m_183452_(Lnet/minecraft/client/gui/Font;IILnet/minecraft/client/gui/GuiGraphics;)V",
			at = @At("HEAD"),
			cancellable = true
	)
	private void obscurearmorstandfix$renderVanilla(Font font, int x, int y, GuiGraphics guiGraphics, CallbackInfo ci) {
		PreviewArmorStandRenderer previewRenderer = ObscureArmorStandFixMod.getPreviewRenderer();
		if (previewRenderer == null) {
			// The callback is not cancelled here, so a missing renderer falls back to the target's
			// own drawing.
			return;
		}

		// For example, a value of 100 from m_142069_ gives an xOffset of 46, so with x = 10 the
		// first argument at the next call is 54.
		long xOffset = Math.round(m_142069_(font) * 0.46);
		PoseStack poseStack = guiGraphics.m_280168_();
		// This push is matched by the pop before the cancel, so the caller's pose stack is left
		// balanced.
		poseStack.m_85836_();
		poseStack.m_252880_((x + xOffset) - 2, y + 57, 500.0F);
		poseStack.m_85841_(-30.0F, -30.0F, 30.0F);
		poseStack.m_252781_(Axis.f_252529_.m_252977_(25.0F));
		// Slow spin driven by wall-clock seconds
		float angle = (((System.currentTimeMillis() / 1000L) % 360) * 20.0F);
		// The factor steps once per second and is capped at 359, so the angle runs from 0 to 7180
		// in steps of 20; at 7 seconds it is 140.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
		Lighting.m_84930_();
		Minecraft.m_91087_().m_91290_().m_114468_(false);
		RenderSystem.runAsFancy(() -> previewRenderer.m_7392_(
				armorStand,
				0.0F,
				1.0F,
				poseStack,
				guiGraphics.m_280091_(),
				15728880
		));
		guiGraphics.m_280262_();
		// This restores the flag that was set to false before the draw, so later rendering sees
		// true again.
		Minecraft.m_91087_().m_91290_().m_114468_(true);
		Lighting.m_84931_();
		poseStack.m_85849_();
		// Cancelling skips the original body, so the stand is not drawn a second time.
		ci.cancel();
	}
}
