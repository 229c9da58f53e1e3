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
        int size = list.apiCalls.size();
        labels = (String[]) list.keyData.toArray(new String[size]);
        firstValues = toDoubleArray(list.apiCalls);
        secondValues = toDoubleArray(list.observers);
        counts = new int[size];
        position = 0;
    }

    public static final double[] toDoubleArray(List list) {
        int size = list.size();
        double[] ds = new double[size];
        for (int i = 0; i < size; i++) {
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
                builder.append((stats.Labels) labels);
                builder.append(StringDecoder.decode("", ""));
                builder.append((stats.FirstValues) firstValues);
                builder.append(StringDecoder.decode("", ""));
                builder.append((stats.SecondValues) secondValues);
                builder.append(StringDecoder.decode("", ""));
                builder.append(position);
                if ((metrics.Counts) counts == null) {
                    builder.append(StringDecoder.decode("", ""));
                } else {
                    builder.append(StringDecoder.decode("", ""));
                    builder.append((metrics.Counts) counts);
                }
                return com.applovin.exoplayer2.e.g.s_2.b("", "", builder);
            default:
                return super.toString();
        }
    }
}
