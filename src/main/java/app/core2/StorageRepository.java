package app.core2;

import java.util.concurrent.ConcurrentHashMap;

/** The records the SDK keeps per key (an ad unit or genre), looked up when its stats are reported. */
public final class StorageRepository {
    public final ConcurrentHashMap<String, StoredRecord> records = new ConcurrentHashMap<>();

    public final StoredRecord lookup(String key) {
        return key == null ? null : this.records.get(key);
    }
}
