/*
 * SelectionBase that keeps a HandlerFactory; its static notifyProgress adds the first two entries
 * of values and sends each non-null listener a LongPair of that total and the listener's own
 * entry.
 */
package app.core2;

import java.util.List;


public final class ProgressReporter extends SelectionBase {
    public final HandlerFactory context;

    public ProgressReporter(TrackFormatKey group, int[] indices, List list, HandlerFactory context) {
        super(group, indices);
        ImmutableList.copyOf(list);
        this.context = context;
    }

    public static void notifyProgress(List list, long[] values) {
        long j = 0;
        // Only indices 0 and 1 are summed, so values needs at least two entries and one per
        // listener: values {3, 5} gives pairs (8, 3) and (8, 5).
        for (int i = 0; i < 2; i++) {
            j += values[i];
        }
        for (int i2 = 0; i2 < list.size(); i2++) {
            PairListener listener = (PairCollector) list.get(i2);
            if (listener != null) {
                listener.accept(new LongPair(j, values[i2]));
            }
        }
    }
}
