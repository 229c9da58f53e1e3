package com.bytedance.sdk.openadsdk.core.tracking.url;

/**
 * The kinds a companion resource of an ad response comes in (ActionKind: how its payload is given) and the
 * forms of its layout (ActionType); the constants keep the names the responses carry.
 */
public final class TrackingTypes {

    private TrackingTypes() {
    }

    public enum ActionKind {
        a,
        b,
        c
    }

    public enum ActionType {
        a,
        b,
        c
    }
}
