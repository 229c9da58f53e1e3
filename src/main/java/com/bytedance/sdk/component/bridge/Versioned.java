package com.bytedance.sdk.component.bridge;

/**
 * What a url rule lets a page do with a bridge method: nothing, or call it. Ordered, so the widest wins.
 */
public enum Versioned {
    BLOCK,
    ALLOW;

    /** The action a rule names; an unknown name blocks. */
    public static Versioned parse(String name) {
        for (Versioned value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return BLOCK;
    }
}
