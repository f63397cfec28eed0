package com.obscuria.obscureapi.client;

import com.obscuria.obscureapi.util.TextUtils;

import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for obscure_api's TooltipBuilder: only its AttributeIcons. */
public class TooltipBuilder {

    public static class AttributeIcons {

        public static void putIcons(List<Component> tooltip, int index, List<String> icons) {
            tooltip.add(index, TextUtils.component(String.join(" ", icons)));
        }

        public static void putFoodIcons(List<Component> tooltip, int index, List<String> icons) {
            tooltip.add(index, TextUtils.component(String.join(" ", icons)));
        }
    }
}
