/*
 * Keeps a two-way mapping between the three AlignmentMode constants and the indices 0, 1 and 2,
 * built once at class load. toIndex and fromIndex look values up in it and throw on anything
 * unmapped.
 */
package app.alignment;

import android.util.SparseArray;

import modes.AlignmentMode;
import strings.StringDecoder;

import java.util.HashMap;

public final class AlignmentModeMap {
    public static SparseArray<AlignmentMode> modeByIndex = new SparseArray<AlignmentMode>();
    public static HashMap<AlignmentMode, Integer> indexByMode;

    static {
        indexByMode = new HashMap<AlignmentMode, Integer>();
        indexByMode.put(AlignmentMode.PRIMARY, 0);
        indexByMode.put(AlignmentMode.SECONDARY, 1);
        indexByMode.put(AlignmentMode.TERTIARY, 2);
        // The reverse table is filled from the forward map, so the two always agree. HashMap key
        // order is not fixed, but SparseArray.append still keeps its keys sorted when they arrive
        // out of order.
        for (AlignmentMode mode : indexByMode.keySet()) {
            modeByIndex.append(indexByMode.get(mode), mode);
        }
    }

    public static int toIndex(AlignmentMode mode) {
        Integer index = indexByMode.get(mode);
        // Any mode missing from the map, including null, reaches this branch.
        if (index == null) {
            throw new IllegalStateException(
                    StringDecoder.decode("", "") + mode);
        } else {
            return index;
        }
    }

    public static AlignmentMode fromIndex(int index) {
        AlignmentMode mode = modeByIndex.get(index);
        // Every index other than 0, 1 or 2 fails here.
        if (mode == null) {
            throw new IllegalArgumentException(
                    StringDecoder.decode("", "") + index);
        } else {
            return mode;
        }
    }
}
