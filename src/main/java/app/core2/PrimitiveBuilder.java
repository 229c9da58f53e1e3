package app.core2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Gathers the primitives of a keyset's keys, by the prefix their outputs start with, and the primary among them. */
public final class PrimitiveBuilder {
    public ConcurrentMap entries = new ConcurrentHashMap();
    public CacheEntry entry;
    public MonitoringAnnotations registry;
    public final Class primitiveClass;

    public PrimitiveBuilder(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public final void addEntry(Object primitive, ProtoSettings2 key, boolean primary) {
        if (this.entries == null) {
            throw new IllegalStateException("addEntry cannot be called after build");
        }
        // The key's parsed form and prefix kind are not kept: no key parser is registered.
        CacheEntry added = new CacheEntry(primitive, outputPrefix(key), key.getKindCase(), null, key.getVersion(), null);
        BytesKey prefix = new BytesKey(added.bytes);
        ArrayList list = new ArrayList();
        List existing = (List) this.entries.get(prefix);
        if (existing != null) {
            list.addAll(existing);
        }
        list.add(added);
        this.entries.put(prefix, Collections.unmodifiableList(list));
        if (primary) {
            if (this.entry != null) {
                throw new IllegalStateException("A keyset has one primary primitive");
            }
            this.entry = added;
        }
    }

    /** The key's id behind a version byte (1 for prefix type 1, else 0); nothing for prefix type 3 (raw). */
    private static byte[] outputPrefix(ProtoSettings2 key) {
        KeyStatus prefixType = key.getStateCode();
        if (prefixType == KeyStatus.DESTROYED) {
            return new byte[0];
        }
        return ByteBuffer.allocate(5).put((byte) (prefixType == KeyStatus.ENABLED ? 1 : 0)).putInt(key.getVersion()).array();
    }
}
