/*
 * Snapshot of a SortedEntryList. The constructor copies the list's labels into a String array and
 * its two key lists into double arrays, and allocates a zeroed count array. toString formats these
 * fields only when mode is 1 and otherwise uses Object's default text.
 */
package app.util;

import java.util.List;

import strings.StringDecoder;

public final class StatsSnapshot {
    public final int mode;
    public Object labels;
    public Object firstValues;
    public Object secondValues;
    public Object counts;
    public int position;

    public StatsSnapshot(SortedEntryList list) {
        mode = 0;
        // Only counts is sized from primaryKeys. If labels is longer, toArray allocates a bigger
        // array, and secondValues takes its length from secondaryKeys.
        int size = list.primaryKeys.size();
        labels = (String[]) list.labels.toArray(new String[size]);
        firstValues = toDoubleArray(list.primaryKeys);
        secondValues = toDoubleArray(list.secondaryKeys);
        counts = new int[size];
        position = 0;
    }

    public static final double[] toDoubleArray(List list) {
        int size = list.size();
        double[] ds = new double[size];
        for (int i = 0; i < size; i++) {
            // Each element must be a non-null Double. A null element fails unboxing with
            // NullPointerException, and any other type throws ClassCastException.
            ds[i] = (Double) list.get(i);
        }
        return ds;
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 1:
                StringBuilder builder = new StringBuilder(200);
                builder.append(StringDecoder.decode("", ""));
                builder.append(StringDecoder.decode("", ""));
                builder.append(labels);
                builder.append(StringDecoder.decode("", ""));
                builder.append(firstValues);
                builder.append(StringDecoder.decode("", ""));
                builder.append(secondValues);
                builder.append(StringDecoder.decode("", ""));
                builder.append(position);
                if (counts == null) {
                    builder.append(StringDecoder.decode("", ""));
                } else {
                    builder.append(StringDecoder.decode("", ""));
                    builder.append(counts);
                }
                return com.applovin.exoplayer2.e.g.s_2.b("", "", builder);
            default:
                return super.toString();
        }
    }
}
