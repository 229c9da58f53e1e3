/*
 * One handler type with two behaviours chosen by the constructor. Kind 0 copies one value from the
 * incoming map into a KeyValueSink under a key also taken from the map. Kind 1 stores a session id
 * and expiry time from the map into a SensorStateManager and persists them.
 */
package app.core2;

import app.base.Preconditions;
import app.strings.StringTable;

import java.util.Map;

public final class EventHandler2 implements MessageHandler {
    public final int kind;
    public final Object target;

    public EventHandler2(KeyValueSink sink) {
        this.kind = 0;
        this.target = sink;
    }

    public EventHandler2(SensorStateManager sensorStateManager) {
        this.kind = 1;
        Preconditions.checkNotNull(sensorStateManager, StringTable.decode("", ""));
        this.target = sensorStateManager;
    }

    @Override
    public final void handle(Object event, Map map) {
        switch (this.kind) {
            case 0:
                // A missing key field only logs a warning and returns; the value may still be null
                // and is passed to the sink as is.
                String str = (String) map.get(StringTable.decode("", ""));
                if (str == null) {
                    Logger2.warnChunked(StringTable.decode("", ""));
                    return;
                }
                ((KeyValueSink) this.target).put(str, (String) map.get(StringTable.decode("", "")));
                return;
            default:
                // A null map or one lacking the required entry is ignored, leaving the manager's
                // state untouched.
                if (map != null && map.containsKey(StringTable.decode("", ""))) {
                    String str3 = StringTable.decode("", "");
                    // Expiry defaults to Long.MAX_VALUE when absent or unparsable; for example a
                    // value of "abc" throws NumberFormatException, is swallowed, and keeps
                    // MAX_VALUE.
                    long j = Long.MAX_VALUE;
                    if (map.containsKey(str3)) {
                        try {
                            j = Long.parseLong((String) map.get(StringTable.decode("", "")));
                        } catch (NumberFormatException unused) {
                        }
                    }
                    SensorStateManager sensorStateManager = (SensorStateManager) this.target;
                    String str2 = (String) map.get(StringTable.decode("", ""));
                    // Locking the manager makes setting both fields and persisting one step for
                    // other code that also locks on it.
                    synchronized (sensorStateManager) {
                        sensorStateManager.sessionId = str2;
                        sensorStateManager.expiryTime = j;
                        sensorStateManager.persist();
                    }
                }
                return;
        }
    }
}
