/*
 * Mixin config plugin that turns four of the mod's mixins on or off, depending on whether each
 * one's target class file can be found through this plugin's class loader. Any mixin not named
 * here always applies. The other hooks do nothing. Returning null from getRefMapperConfig and
 * getMixins leaves the default refmap in place and adds no extra mixins.
 */
package com.gartenex.obscure_armorstand_fix.mixin;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class ObscureArmorStandFixMixinPlugin implements IMixinConfigPlugin {
	/**
	 * These names must match the mixin class names exactly, because shouldApplyMixin compares them
	 * with equals; a typo would let that mixin apply unconditionally.
	 */
	private static final String MIXIN_ARMOR_PREVIEW_COMPONENT =
			"com.gartenex.obscure_armorstand_fix.mixin.MixinArmorPreviewComponent";
	private static final String MIXIN_ARMOR_PREVIEW_LAYOUT_STATE =
			"com.gartenex.obscure_armorstand_fix.mixin.MixinArmorPreviewLayoutState";
	private static final String MIXIN_TOOLTIP_BUILDER_WORD_WRAP =
			"com.gartenex.obscure_armorstand_fix.mixin.MixinTooltipBuilderWordWrap";
	private static final String MIXIN_SOPHISTICATED_SMITHING_UPGRADE_TAB =
			"com.gartenex.obscure_armorstand_fix.mixin.MixinSophisticatedSmithingUpgradeTab";

	@Override
	public void onLoad(String mixinPackage) {
	}

	@Override
	public String getRefMapperConfig() {
		return null;
	}

	// Only apply a mixin when its target class is on the classpath
	@Override
	public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
		if (MIXIN_ARMOR_PREVIEW_COMPONENT.equals(mixinClassName)) {
			return isResourcePresent("dev/obscuria/tooltips/client/component/ArmorPreviewComponent.class");
		}

		if (MIXIN_ARMOR_PREVIEW_LAYOUT_STATE.equals(mixinClassName)) {
			return isResourcePresent("dev/obscuria/tooltips/client/tooltip/layout/ArmorPreviewLayout$State.class");
		}

		if (MIXIN_TOOLTIP_BUILDER_WORD_WRAP.equals(mixinClassName)) {
			return isResourcePresent("com/obscuria/obscureapi/client/TooltipBuilder$AttributeIcons.class");
		}

		if (MIXIN_SOPHISTICATED_SMITHING_UPGRADE_TAB.equals(mixinClassName)) {
			return isResourcePresent("net/p3pp3rf1y/sophisticatedbackpacks/upgrades/smithing/SmithingUpgradeTab.class");
		}

		// Mixins without a matching constant are never filtered out.
		return true;
	}

	private static boolean isResourcePresent(String resourcePath) {
		// This only looks up the .class resource and does not load the class, so the target is not
		// loaded early while mixins are still being decided.
		return ObscureArmorStandFixMixinPlugin.class.getClassLoader().getResource(resourcePath) != null;
	}

	@Override
	public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
	}

	@Override
	public List<String> getMixins() {
		// Returning null means the plugin adds no mixins beyond those in the config.
		return null;
	}

	@Override
	public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
	}

	@Override
	public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
	}
}
