/*
 * Serializable group of five Long values kept under map keys 0 to 4, in field declaration order.
 * The constructor reads them from the deserialized string, and toMap writes the same keys back,
 * nulls included.
 */
package app.core2;

import java.util.HashMap;

public final class TimingData extends SerializableMap {

    public Long keyLength;

    public Long ivLength;

    public Long tagLength;

    public Long saltLength;

    public Long iterations;
    public TimingData(String str) {
        HashMap map = SerializableMap.deserialize(str);
        // When deserialize returns null, every field stays null. A missing key also leaves its own
        // field null.
        if (map != null) {
            this.keyLength = (Long) map.get(0);
            this.ivLength = (Long) map.get(1);
            this.tagLength = (Long) map.get(2);
            this.saltLength = (Long) map.get(3);
            this.iterations = (Long) map.get(4);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap();
        map.put(0, this.keyLength);
        map.put(1, this.ivLength);
        map.put(2, this.tagLength);
        map.put(3, this.saltLength);
        map.put(4, this.iterations);
        return map;
    }
}
