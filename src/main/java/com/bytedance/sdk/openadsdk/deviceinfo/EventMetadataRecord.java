package com.bytedance.sdk.openadsdk.deviceinfo;

import java.util.UUID;

/** Ids for the SDK's events and sessions. */
public final class EventMetadataRecord {

    private EventMetadataRecord() {
    }

    /** A new random id. */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
