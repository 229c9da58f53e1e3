/*
 * Decides whether an event key matches one of a fixed group of decoded strings, exposing one group
 * as a public set and checking another with a chain of equality tests.
 */
package com.bytedance.sdk.openadsdk.report;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Event Key 过滤器
 */
public class EventKeyFilter {
    public static final Set<String> allowedKeys = new HashSet<>(Arrays.asList(
            StringTable.StringDecoder.decode("", ""),
            StringTable.StringDecoder.decode("", ""),
            StringTable.StringDecoder.decode("", "")
    ));

    /**
     * Compares the key against four decoded values of its own rather than reading allowedKeys, so
     * changing the set does not change this result; returns true on the first match.
     */
    public static boolean isAllowed(String key) {
        return StringTable.StringDecoder.decode("", "").equals(key) ||
                StringTable.StringDecoder.decode("", "").equals(key) ||
                StringTable.StringDecoder.decode("", "").equals(key) ||
                StringTable.StringDecoder.decode("", "").equals(key);
    }
}
