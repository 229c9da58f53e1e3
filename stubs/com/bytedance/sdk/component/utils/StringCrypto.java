// Stands in for the Pangle SDK's string coder (com.bytedance.sdk.component.utils), not in the project. Like the other
// hidden-string helpers here it decodes nothing: the text comes back as it is.
package com.bytedance.sdk.component.utils;

public class StringCrypto {

    public static String decode(String text) {
        return text;
    }
}
