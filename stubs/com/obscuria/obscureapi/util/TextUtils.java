package com.obscuria.obscureapi.util;

import net.minecraft.network.chat.Component;

/** Stand-in for obscure_api's TextUtils: makes a text component of a string. */
public class TextUtils {

    public static Component component(String text) {
        return Component.m_237113_(text);
    }
}
