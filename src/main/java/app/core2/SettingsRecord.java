/*
 * A record of tag, timestamp, value, key and extra that converts to and from a map keyed by the
 * integers 0 to 4, through SerializableMap.
 */
package app.core2;

import java.util.HashMap;

public final class SettingsRecord extends SerializableMap {
    public String tag = StringTable.MessageBuilder.decode("", "");

    @Override
    public HashMap toMap() {
        // The key layout is 0 tag, 1 timestamp, 2 value, 3 key, 4 extra, and it must match the
        // reads in the string constructor.
        HashMap<Object, Object> res = new HashMap<>();
        res.put(0, tag);
        res.put(4, extra);

        res.put(3, key);
        res.put(2, value);
        res.put(1, timestamp);
        return res;
    }

    public long timestamp = -1;

    public String value = StringTable.MessageBuilder.decode("", "");

    public String key = StringTable.MessageBuilder.decode("", "");

    public String extra = StringTable.MessageBuilder.decode("", "");

    public SettingsRecord() {}

    public SettingsRecord(String data) {
        // If deserialize returns null, every field keeps its default; otherwise each missing entry
        // falls back on its own, with timestamp falling back to -1.
        final HashMap deserialized = deserialize(data);
        if (deserialized != null) {
            this.tag = deserialized.get(0) == null ? StringTable.MessageBuilder.decode("", "") : (String) deserialized.get(0);
            // The cast unboxes through Long, so a stored value of another boxed type throws
            // ClassCastException.
            this.timestamp = deserialized.get(1) == null ? -1 : (long) deserialized.get(1);
            this.value = deserialized.get(2) == null ? StringTable.MessageBuilder.decode("", "") : (String) deserialized.get(2);
            this.key = deserialized.get(3) == null ? StringTable.MessageBuilder.decode("", "") : (String) deserialized.get(3);
            this.extra = deserialized.get(4) == null ? StringTable.MessageBuilder.decode("", "") : (String) deserialized.get(4);
        }
    }

}
