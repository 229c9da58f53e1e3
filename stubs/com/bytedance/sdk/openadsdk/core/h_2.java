// Stands in for the Pangle SDK's global switches under their minified names (com.bytedance.sdk.openadsdk.core.h),
// which the first commit does not hold. They come with the network's settings; none are fetched here, so every
// switch is off and no debug value is set.
package com.bytedance.sdk.openadsdk.core;

public class h_2 {

    private static final h_2 INSTANCE = new h_2();

    public static h_2 c() {
        return INSTANCE;
    }

    /** Whether the SDK was switched on by the network's settings: it was not. */
    public boolean a() {
        return false;
    }

    /** Whether clicks are reported in the network's first mode: off. */
    public boolean b() {
        return false;
    }

    /** Whether the debug tools are enabled: off. */
    public boolean r() {
        return false;
    }

    /** Whether the debug tools tag requests: off. */
    public boolean s() {
        return false;
    }

    /** The debug tag added to requests: none. */
    public String t() {
        return null;
    }
}
