/*
 * Holds the play state of one ad as flags and times, with setters that can be chained. toJson
 * writes each field under a decoded key, and fromJson reads them back. Each field needs the same
 * key in both methods.
 */
package com.bytedance.sdk.openadsdk.multipro.state;

import org.json.JSONObject;

public class SharedAdState {

    public boolean shown;

    public boolean enabled;

    public boolean paused;

    public long startTime;

    public long endTime;

    public long duration;

    public boolean ready;

    /**
     * Lets callers get a SharedAdState from something else instead of holding one directly.
     */
    public interface StateSupplier {
        SharedAdState get();
    }

    /**
     * Each setter returns this, so calls can be chained as fromJson does.
     */
    public SharedAdState setShown(boolean shown) {
        this.shown = shown;
        return this;
    }

    public SharedAdState setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SharedAdState setPaused(boolean paused) {
        this.paused = paused;
        return this;
    }

    public SharedAdState setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public SharedAdState setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public SharedAdState setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public SharedAdState setReady(boolean ready) {
        this.ready = ready;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // If put throws, the rest is skipped and the object keeps only the keys added so far.
        try {
            json.put(StringTable.StringDecoder.decode("", ""), this.enabled);
            json.put(StringTable.StringDecoder.decode("", ""), this.paused);
            json.put(StringTable.StringDecoder.decode("", ""), this.ready);
            json.put(StringTable.StringDecoder.decode("", ""), this.startTime);
            json.put(StringTable.StringDecoder.decode("", ""), this.endTime);
            json.put(StringTable.StringDecoder.decode("", ""), this.duration);
            json.put(StringTable.StringDecoder.decode("", ""), this.shown);
        } catch (Exception e) {
            // ignore
        }
        return json;
    }

    public static SharedAdState fromJson(JSONObject json) {
        // A null input gives null rather than an empty state.
        if (json == null) {
            return null;
        }
        SharedAdState state = new SharedAdState();
        // optBoolean and optLong return false and 0 for missing or badly typed keys, so a partial
        // JSON still gives a usable state.
        state.setEnabled(json.optBoolean(StringTable.StringDecoder.decode("", "")));
        state.setPaused(json.optBoolean(StringTable.StringDecoder.decode("", "")));
        state.setReady(json.optBoolean(StringTable.StringDecoder.decode("", "")));
        state.setStartTime(json.optLong(StringTable.StringDecoder.decode("", "")));
        state.setEndTime(json.optLong(StringTable.StringDecoder.decode("", "")));
        state.setDuration(json.optLong(StringTable.StringDecoder.decode("", "")));
        state.setShown(json.optBoolean(StringTable.StringDecoder.decode("", "")));
        return state;
    }
}
