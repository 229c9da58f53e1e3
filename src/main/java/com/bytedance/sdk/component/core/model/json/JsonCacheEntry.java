/*
 * Holds one cached JSON payload with its two type bytes, group, status and time fields, and
 * converts it to and from a JSON string. An entry built from a JSONObject holds the payload
 * directly; one built from a JsonStore loads it on the first getJson call using its cache key.
 * fromJson and toJsonString carry only the key, payload, group and the two type bytes; status and
 * the time fields are not written.
 */
package com.bytedance.sdk.component.core.model.json;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheEntry implements com.bytedance.sdk.component.event.core.model.CacheEntry {

    /**
     * Set by both public constructors and by setEntryKey; toJsonString returns null when it is
     * empty.
     */
    private String entryKey;
    /**
     * Public, so it can be set without setJson; null together with a storage means the payload has
     * not been loaded yet.
     */
    public JSONObject json;
    private JsonStore storage;
    private byte primaryType;
    private byte secondaryType;
    private byte status;
    private long startTime;
    private long endTime;
    private long expireTime;
    /**
     * Set only by the storage constructor and used as the lookup key for lazy loading.
     */
    private String cacheKey;
    private String group;

    /**
     * Eager form: no storage and no cache key, so getJson returns exactly this object.
     */
    public JsonCacheEntry(String cacheKey, JSONObject json) {
        this.entryKey = cacheKey;
        this.json = json;
    }

    /**
     * Lazy form: the payload is fetched from storage by cache key when first needed.
     */
    public JsonCacheEntry(String cacheKey, JsonStore storage) {
        this.entryKey = cacheKey;
        this.cacheKey = cacheKey;
        this.storage = storage;
    }

    /**
     * Used only by fromJson.
     */
    private JsonCacheEntry() {
    }

    /**
     * Returns null for malformed JSON. Missing type fields read as 0, a missing key or group as an
     * empty string, and a missing payload as null. The ints are cut to a byte, so 300 becomes 44.
     */
    public static com.bytedance.sdk.component.event.core.model.CacheEntry fromJson(String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            int primaryType = jsonObject.optInt(StringTable.StringDecoder.decode("", ""));
            int secondaryType = jsonObject.optInt(StringTable.StringDecoder.decode("", ""));
            com.bytedance.sdk.component.event.core.model.CacheEntry cacheEntry = new JsonCacheEntry();
            cacheEntry.setPrimaryType((byte) primaryType);
            cacheEntry.setSecondaryType((byte) secondaryType);
            cacheEntry.setJson(jsonObject.optJSONObject(StringTable.StringDecoder.decode("", "")));
            cacheEntry.setEntryKey(jsonObject.optString(StringTable.StringDecoder.decode("", "")));
            cacheEntry.setGroup(jsonObject.optString(StringTable.StringDecoder.decode("", "")));
            return cacheEntry;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JsonStore getStorage() {
        return this.storage;
    }

    @Override
    public String getEntryKey() {
        return this.entryKey;
    }

    @Override
    public void setEntryKey(String entryKey) {
        this.entryKey = entryKey;
    }

    @Override
    public synchronized JSONObject getJson() {     //lazy load json
        // Synchronized so concurrent first calls load from storage only once; if the load returns
        // null, the next call tries again.
        if (json == null && this.storage != null) {
            this.json = this.storage.toJson(getCacheKey());
        }
        return this.json;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public byte getPrimaryType() {
        return this.primaryType;
    }

    @Override
    public void setPrimaryType(byte primaryType) {
        this.primaryType = primaryType;
    }

    @Override
    public byte getSecondaryType() {
        return this.secondaryType;
    }

    @Override
    public void setSecondaryType(byte secondaryType) {
        this.secondaryType = secondaryType;
    }

    @Override
    public byte getStatus() {
        return this.status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    public String getGroup() {
        return this.group;
    }

    @Override
    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public String toJsonString() {
        // Entries without a key produce null instead of a JSON string.
        if (!TextUtils.isEmpty(this.entryKey)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.entryKey);
                // getJson may load from storage here. A null payload or group makes JSONObject.put
                // remove that key, so it is absent from the output.
                jsonObject.put(StringTable.StringDecoder.decode("", ""), getJson());
                jsonObject.put(StringTable.StringDecoder.decode("", ""), getGroup());
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.secondaryType);
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.primaryType);
            } catch (Throwable ignored) {
            }
            // A put that failed above is skipped, so the string may hold only some of the fields.
            return jsonObject.toString();
        } else {
            return null;
        }
    }
}
