/*
 * Holds a start and end value pair that defaults to -1. The pair is restored from a serialized
 * string and exposed as a map keyed 0 and 1.
 */
package app.core2;

import java.util.HashMap;

public final class LongPairState extends SerializableMap {

    public long startValue;
    public long endValue;

    public LongPairState(String value) {
        super();
        startValue = -1L;
        endValue = -1L;

        HashMap data =
                SerializableMap.deserialize(value);

        // When deserialize returns null, both values keep their -1 defaults.
        if (data != null) {
            startValue = (Long) data.get(0);
            endValue = (Long) data.get(1);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap data =
                new HashMap();

        data.put(0, startValue);
        data.put(1, endValue);

        return data;
    }
}
