/*
 * Checks the packaged jar as it stands, with none of the patched mods present. Its mods.toml must
 * declare the mod id, its manifest must name the mixin config, and it may carry nothing beyond the
 * mod's classes and those files. The mixin plugin must turn away the mixins aimed at the missing
 * mods while still letting another through.
 */
package com.gartenex.obscure_armorstand_fix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartenex.obscure_armorstand_fix.mixin.ObscureArmorStandFixMixinPlugin;

import java.io.IOException;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;

/** Runs on the built jar alone, as the game finds it, with none of the patched mods present. */
class JarIT {

    @Test
    void jarHoldsTheModItsConfigsAndNoStandIn() throws IOException {
        // The path is the file the build writes, so the test fails with an IOException if the jar
        // has not been packaged yet.
        try (JarFile jar = new JarFile("target/obscure_armorstand_fix-1.0.0.jar")) {
            String modsToml = new String(jar.getInputStream(jar.getEntry("META-INF/mods.toml")).readAllBytes());
            assertTrue(modsToml.contains("modId=\"" + ObscureArmorStandFixMod.MOD_ID + "\""));
            assertEquals("obscure_armorstand_fix.mixins.json", jar.getManifest().getMainAttributes().getValue("MixinConfigs"));
            // Directories, the mod's own classes and Maven metadata are dropped, so any other
            // class or resource packed into the jar breaks this exact, sorted list.
            assertEquals(List.of("META-INF/MANIFEST.MF", "META-INF/mods.toml", "obscure_armorstand_fix.mixins.json"),
                    jar.stream().map(JarEntry::getName).filter(name -> !name.endsWith("/")
                            && !name.startsWith("com/gartenex/") && !name.startsWith("META-INF/maven/")).sorted().toList());
            assertTrue(jar.getEntry("com/gartenex/obscure_armorstand_fix/ObscureArmorStandFixMod.class") != null);
        }
    }

    @Test
    void mixinsApplyOnlyWhenTheirTargetIsOnTheClassPath() {
        ObscureArmorStandFixMixinPlugin plugin = new ObscureArmorStandFixMixinPlugin();
        for (String mixin : List.of("MixinArmorPreviewComponent", "MixinArmorPreviewLayoutState",
                "MixinTooltipBuilderWordWrap", "MixinSophisticatedSmithingUpgradeTab", "MixinOther")) {
            // The target name a.Target is the same for each mixin; only MixinOther, which is not
            // one of the four patching mixins, is expected to apply.
            assertEquals(mixin.equals("MixinOther"),
                    plugin.shouldApplyMixin("a.Target", "com.gartenex.obscure_armorstand_fix.mixin." + mixin), mixin);
        }
    }
}
