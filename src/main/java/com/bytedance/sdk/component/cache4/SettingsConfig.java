/*
 * Holds settings as public mutable fields with fixed defaults. toString renders them through
 * helper calls, passing the two maps' sizes rather than their contents, then ends with tail.
 */
package com.bytedance.sdk.component.cache4;

import java.util.Map;

import strings.StringDecoder;
import tostring.ToStringHelper;

public class SettingsConfig {
    public boolean enabled = false;
    public boolean sendLogs = true;
    /**
     * Both maps may stay null; toString then uses a size of 0.
     */
    public Map<String, Integer> intParams = null;
    public Map<String, String> stringParams = null;
    public int capacity = 10;
    public int priority = 1;
    public int retryCount = 1;
    public int timeout = 10;
    public int batchSize = 1;
    public int version = 1;
    public int maxAge = 900;
    public int minInterval = 120;
    public String tail = null;
    /**
     * Neither offset nor lastUpdated is part of the toString output.
     */
    public int offset = 0;
    public long lastUpdated = 0;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        ToStringHelper.appendBoolean(sb, enabled, "", "");
        ToStringHelper.appendBoolean(sb, sendLogs, "", "");
        // Only the entry count is rendered, never the keys or values.
        android.support.v4.media.b_2.c(sb, intParams != null ? intParams.size() : 0, "", "");
        android.support.v4.media.b_2.c(sb, stringParams != null ? stringParams.size() : 0, "", "");
        android.support.v4.media.b_2.c(sb, capacity, "", "");
        android.support.v4.media.b_2.c(sb, priority, "", "");
        android.support.v4.media.b_2.c(sb, retryCount, "", "");
        android.support.v4.media.b_2.c(sb, timeout, "", "");
        android.support.v4.media.b_2.c(sb, batchSize, "", "");
        android.support.v4.media.b_2.c(sb, version, "", "");
        android.support.v4.media.b_2.c(sb, maxAge, "", "");
        android.support.v4.media.b_2.c(sb, minInterval, "", "");
        // Appended as it stands; StringBuilder writes a null tail as the text "null".
        return sb.append(tail).toString();
    }
}
