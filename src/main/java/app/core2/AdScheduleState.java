/*
 * Wraps an array of ad groups, with a shared empty instance and a placeholder group returned for
 * negative indexes; equality and hashing follow the array's contents.
 */
package app.core2;

import android.net.Uri;

import java.util.Arrays;

import strings.MessageBuilder;

public final class AdScheduleState {
    public static final AdScheduleState EMPTY = new AdScheduleState(new AdGroupInfo[0]);
    public static final AdGroupInfo PLACEHOLDER_GROUP;
    public final AdGroupInfo[] trackGroups;

    static {
        // Both fills cover the range zero to zero, so the placeholder's count array and time array
        // both stay empty.
        int[] copyOf = Arrays.copyOf(new int[0], Math.max(0, 0));
        Arrays.fill(copyOf, 0, 0, 0);
        long[] copyOf2 = Arrays.copyOf(new long[0], Math.max(0, 0));
        Arrays.fill(copyOf2, 0, 0, -9223372036854775807L);
        PLACEHOLDER_GROUP = new AdGroupInfo(0, copyOf, new Uri[0], copyOf2);
    }

    @Override
    public final int hashCode() {
        // Adds the same constant to every hash, so states whose arrays are equal element by
        // element hash alike, as equals requires.
        return Arrays.hashCode(this.trackGroups) + (int) -9223372036854775807L * 961;
    }

    public AdScheduleState(AdGroupInfo[] trackGroupArr) {
        this.trackGroups = trackGroupArr;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || AdScheduleState.class != obj.getClass()) {
            return false;
        }
        AdScheduleState trackGroupArray = (AdScheduleState) obj;
        if (!MediaUtil.areEqual(null, null) || !Arrays.equals(this.trackGroups, trackGroupArray.trackGroups)) {
            z = false;
        }
        return z;
    }

    /**
     * A negative index returns PLACEHOLDER_GROUP; an index at or past the array length throws
     * ArrayIndexOutOfBoundsException, for example getAdGroup(0) on EMPTY.
     */
    public final AdGroupInfo getAdGroup(int i) {
        if (i < 0) {
            return PLACEHOLDER_GROUP;
        }
        return this.trackGroups[i];
    }

    @Override
    public final String toString() {
        return MessageBuilder.build("", "") + null
                + MessageBuilder.build("", "")
                + MessageBuilder.build("", "");
    }
}
