/*
 * Redirects the List.add(int, Object) calls inside putIcons and putFoodIcons so that each inserted
 * component is rebuilt as one or more lines. Every line is built from the component's plain
 * string, split on spaces, and measured with the client font. A line breaks before the token that
 * would push it past the width limit. The lines are inserted at the original index in their
 * original order.
 */
package com.gartenex.obscure_armorstand_fix.mixin;

import com.obscuria.obscureapi.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "com.obscuria.obscureapi.client.TooltipBuilder$AttributeIcons", remap = false)
public abstract class MixinTooltipBuilderWordWrap {
	/**
	 * This is the limit compared against the font measure; only a line of two or more tokens is
	 * broken to stay under it.
	 */
	@Unique
	private static final int MAX_LINE_WIDTH_PX = 170;

	@Unique
	@Redirect(
			method = "putIcons",
			at = @At(
					value = "INVOKE",
					target = "Ljava/util/List;add(ILjava/lang/Object;)V"
			)
	)
	private static void obscurearmorstandfix$wrapIcons(List<Component> list, int index, Object component) {
		obscurearmorstandfix$wrapAndInsert(list, index, (Component) component);
	}

	@Unique
	@Redirect(
			method = "putFoodIcons",
			at = @At(
					value = "INVOKE",
					target = "Ljava/util/List;add(ILjava/lang/Object;)V"
			)
	)
	private static void obscurearmorstandfix$wrapFoodIcons(List<Component> list, int index, Object component) {
		obscurearmorstandfix$wrapAndInsert(list, index, (Component) component);
	}

	private static void obscurearmorstandfix$wrapAndInsert(List<Component> list, int index, Component original) {
		List<Component> lines = obscurearmorstandfix$wrap(original.getString());

		// Insert backwards at the same index so the lines keep their order
		for (int i = lines.size() - 1; i >= 0; i--) {
			list.add(index, lines.get(i));
		}
	}

	private static List<Component> obscurearmorstandfix$wrap(String icons) {
		List<Component> result = new ArrayList<>();
		String trimmed = icons.trim();
		if (trimmed.isEmpty()) {
			// Blank text yields no lines, so nothing is inserted for that component.
			return result;
		}

		Font font = Minecraft.m_91087_().f_91062_;
		// Consecutive spaces give empty tokens, and these are rejoined with " ", so inner spacing
		// is kept.
		String[] tokens = trimmed.split(" ");
		StringBuilder line = new StringBuilder();

		for (String token : tokens) {
			String candidate = line.length() == 0 ? token : line + " " + token;
			// If the line is "A B" and "A B C" measures over the limit, "A B" is emitted and "C"
			// starts a new line. A first token is never measured, so a single token wider than the
			// limit still gets its own line.
			if (line.length() > 0 && font.m_92852_(TextUtils.component(candidate)) > MAX_LINE_WIDTH_PX) {
				result.add(TextUtils.component(line.toString()));
				line = new StringBuilder(token);
			} else {
				line = new StringBuilder(candidate);
			}
		}

		if (line.length() > 0) {
			result.add(TextUtils.component(line.toString()));
		}

		return result;
	}
}
