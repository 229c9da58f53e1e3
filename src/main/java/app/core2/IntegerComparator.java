package app.core2;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
    public static final IntegerComparator INSTANCE;

    static {
        INSTANCE = new IntegerComparator();
    }

    // Treats all values as equal; the ordering lookup has no effect on the result.
    @Override
    public final int compare(Object first, Object second) {
        Integer firstValue = (Integer) first;
        Integer secondValue = (Integer) second;
        ReversibleComparator audioOrder = TrackSelector.audioOrder;
        return 0;
    }
}
