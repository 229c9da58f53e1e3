// Stands in for the Pangle SDK's event record (com.bytedance.sdk.component.event.core.model), not in the project.
package com.bytedance.sdk.component.event.core.model;

import com.bytedance.sdk.component.core.model.json.JsonStore;

import org.json.JSONObject;

/**
 * One event waiting to be uploaded: its key, its body (JSON, loaded lazily from a store), its kind
 * (primary and secondary type), its state and times, and the group it is uploaded with.
 */
public interface CacheEntry {

    JsonStore getStorage();

    String getEntryKey();

    void setEntryKey(String entryKey);

    JSONObject getJson();

    void setJson(JSONObject json);

    byte getPrimaryType();

    void setPrimaryType(byte primaryType);

    byte getSecondaryType();

    void setSecondaryType(byte secondaryType);

    byte getStatus();

    long getStartTime();

    void setStartTime(long startTime);

    long getEndTime();

    void setEndTime(long endTime);

    void setExpireTime(long expireTime);

    void setGroup(String group);

    String toJsonString();

    // The same fields under the names the dispatcher, the stores and the uploader read them by.

    default String getId() {
        return getEntryKey();
    }

    /** The event's kind: which store keeps it (with the sub-type) and how it is uploaded. */
    default byte getType() {
        return getPrimaryType();
    }

    default byte getReportType() {
        return getPrimaryType();
    }

    default byte getSubType() {
        return getSecondaryType();
    }

    default byte getLevel() {
        return getSecondaryType();
    }

    /** How urgently it goes out: 1 at once, higher later. */
    default byte getPriority() {
        return getStatus();
    }

    default void setStoreTime(long time) {
        setStartTime(time);
    }

    default JSONObject toJson() {
        return getJson();
    }

    default JsonStore getMeta() {
        return getStorage();
    }
}
