/*
 * Records when a video first reaches its start, 25%, 50%, 75% and completion, then writes those
 * times into JSON. onProgress turns a progress fraction into mark calls, and each mark keeps only
 * its first positive time. fillJson and toJson write the marks in order and stop at the first one
 * still unset. The tracker holds mutable state with no locking, and the two static string helpers
 * do not touch it.
 */
package com.bytedance.sdk.openadsdk.report;

import org.json.JSONObject;

public class VideoProgressTracker {
    /**
     * Zero means not yet marked, and every mark treats any value at or below zero as unset.
     */
    private long startTime = 0;
    private long firstQuartileTime = 0;
    private long midpointTime = 0;
    private long thirdQuartileTime = 0;
    private long completeTime = 0;

    /** The hidden-string helper under this name: returns its argument as it is, no decoding. */
    public static String decodeKey(String key) {
        return key;
    }

    /**
     * XORs each character with its own index, so applying it twice returns the input; for "ab",
     * 'a'^0 stays 'a' and 'b'^1 gives 'c'. An empty string comes back empty, and null throws from
     * toCharArray.
     */
    public static String xorDecode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ i);
        }
        return new String(chars);
    }

    /**
     * The first positive time wins; a call with zero or a negative time leaves the mark unset, so
     * a later call can still set it.
     */
    public void markStart(long currentTime) {
        if (startTime <= 0) startTime = currentTime;
    }

    public void markFirstQuartile(long currentTime) {
        if (firstQuartileTime <= 0) firstQuartileTime = currentTime;
    }

    public void markMidpoint(long currentTime) {
        if (midpointTime <= 0) midpointTime = currentTime;
    }

    public void markThirdQuartile(long currentTime) {
        if (thirdQuartileTime <= 0) thirdQuartileTime = currentTime;
    }

    public void markComplete(long currentTime) {
        if (completeTime <= 0) completeTime = currentTime;
    }

    /**
     * Each threshold also marks every earlier stage, so progress of 0.1 followed by a jump to 1.0
     * at time 9000 fills the four later marks with 9000. Progress of zero or below marks nothing,
     * and NaN marks nothing either because every comparison with NaN is false.
     */
    public void onProgress(long currentTime, float progress) {
        if (progress > 0) markStart(currentTime);
        if (progress >= 0.25) { markStart(currentTime); markFirstQuartile(currentTime); }
        if (progress >= 0.50) { markStart(currentTime); markFirstQuartile(currentTime); markMidpoint(currentTime); }
        if (progress >= 0.75) { markStart(currentTime); markFirstQuartile(currentTime); markMidpoint(currentTime); markThirdQuartile(currentTime); }
        if (progress >= 1.0)  { markStart(currentTime); markFirstQuartile(currentTime); markMidpoint(currentTime); markThirdQuartile(currentTime); markComplete(currentTime); }
    }

    // Each later mark is only written when all earlier marks are present
    public JSONObject fillJson(JSONObject inputObject) {
        // Any exception is swallowed, so the object comes back with whatever keys were written
        // before the failure.
        try {
            // A null input gets a fresh object; otherwise the caller's object is modified in place
            // and returned.
            if (inputObject == null) {
                inputObject = new JSONObject();
            }
            // If start and midpoint are set but the first quartile is unset, only the start time
            // is written, which can happen through direct mark calls.
            if (startTime > 0) {
                inputObject.put(StringTable.StringDecoder.decode("", ""), startTime);
                if (firstQuartileTime > 0) {
                    inputObject.put(StringTable.StringDecoder.decode("", ""), firstQuartileTime);
                    if (midpointTime > 0) {
                        inputObject.put(StringTable.StringDecoder.decode("", ""), midpointTime);
                        if (thirdQuartileTime > 0) {
                            inputObject.put(StringTable.StringDecoder.decode("", ""), thirdQuartileTime);
                            if (completeTime > 0) {
                                inputObject.put(StringTable.StringDecoder.decode("", ""), completeTime);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return inputObject;
    }

    /**
     * True once any positive start time has been recorded, either through markStart or through
     * onProgress with positive progress.
     */
    public boolean hasStarted() {
        return startTime > 0;
    }

    public JSONObject toJson() {
        // Builds a new object on each call, so repeated calls give independent JSON.
        return fillJson(null);
    }
}
