package com.ralnevan.insight.util;

import java.util.Map;

public final class CollectionUtils {

    /** The largest value of the map, null when it is empty. */
    public static Float maxValue(Map<String, Float> map) {
        Float max = null;
        for (Float value : map.values()) {
            if (max == null || value > max) {
                max = value;
            }
        }
        return max;
    }
}
