/*
 * Holds three optional settings that round-trip through SerializableMap. The constructor reads
 * them from a serialized string under integer keys 0, 1 and 2, and toMap writes them back under
 * the same keys.
 */
package app.core2;

import java.util.HashMap;

public final class ConfigSnapshot2 extends SerializableMap {
    public Boolean verboseFlag;
    public Long timeoutMs;
    public Boolean enabledFlag;

    public ConfigSnapshot2(String data) {
        HashMap m = SerializableMap.deserialize(data);
        // If deserialization yields null, all three fields stay null.
        if (m != null) {
            this.timeoutMs = (Long) m.get(0);
            this.enabledFlag = (Boolean) m.get(1);
            this.verboseFlag = (Boolean) m.get(2);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap m = new HashMap();
        m.put(0, this.timeoutMs);
        m.put(1, this.enabledFlag);
        m.put(2, this.verboseFlag);
        return m;
    }
}
