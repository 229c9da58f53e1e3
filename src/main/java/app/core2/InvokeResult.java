package app.core2;

import java.util.HashMap;

/** The three network values the signal module answers for a connection, in the serialized-map form of its other answers; -1 where absent. */
public class InvokeResult extends SerializableMap {
    public long primary = -1L;
    public long secondary = -1L;
    public long tertiary = -1L;

    public InvokeResult(String value) {
        HashMap data = SerializableMap.deserialize(value);
        if (data != null) {
            if (data.get(0) != null) {
                primary = (Long) data.get(0);
            }
            if (data.get(1) != null) {
                secondary = (Long) data.get(1);
            }
            if (data.get(2) != null) {
                tertiary = (Long) data.get(2);
            }
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap data = new HashMap();
        data.put(0, primary);
        data.put(1, secondary);
        data.put(2, tertiary);
        return data;
    }
}
