/*
 * Holds a minimum and a maximum retry count, checked to be in order, and offers three ready-made
 * policies.
 */
package com.bytedance.sdk.component.core.model.policy;

public class RetryPolicy {
    public final int minCount;
    public final int maxCount;

    /**
     * Throws IllegalStateException when maxCount is below minCount; equal values are allowed. Only
     * the two counts are kept.
     */
    public RetryPolicy(int minCount, int maxCount, long interval) {
        if (maxCount < minCount) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    /**
     * defaultPolicy and unlimitedPolicy yield the same counts, 1 to 100; extendedPolicy raises the
     * minimum to 3.
     */
    public static RetryPolicy defaultPolicy() {
        return new RetryPolicy(1, 100, 172800000L);
    }

    public static RetryPolicy unlimitedPolicy() {
        return new RetryPolicy(1, 100, -1L);
    }

    public static RetryPolicy extendedPolicy() {
        return new RetryPolicy(3, 100, 172800000L);
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
