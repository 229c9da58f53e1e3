/*
 * Holder with two shapes: one constructor keeps a runtime config and factory for build, the other
 * keeps a byte-keyed concurrent map and an entry list for lookup and hasEntries. The fields are
 * typed Object and each method casts them, so calling a method meant for the other shape throws
 * ClassCastException.
 */
package app.core2;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class ResponseStore {

    public final Object cacheMap;
    public final Object keyFactory;
    public Serializable keyId;
    public Object keyClass;

    public ResponseStore(AdsRuntimeConfig cacheMap, AdsRuntimeFactory keyFactory) {
        this.cacheMap = cacheMap;
        this.keyFactory = keyFactory;
    }

    public ResponseStore(ConcurrentMap cacheMap, CacheEntry keyFactory, EntryList entryList, Class keyType) {
        this.cacheMap = cacheMap;
        this.keyFactory = keyFactory;
        this.keyId = keyType;
        this.keyClass = entryList;
    }

    public final boolean hasEntries() {
        return !((EntryList) this.keyClass).entries.isEmpty();
    }

    public final List lookup(byte[] key) {
        List matches = (List) ((ConcurrentMap) this.cacheMap).get(new BytesKey(key));
        return matches != null ? matches : Collections.emptyList();
    }

    /**
     * Neither constructor stores a Long in keyId or a String in keyClass; both must be set through
     * the public fields before build.
     */
    public final TrackRecord build() {
        Long id = (Long) this.keyId;
        CodecUtil.checkInstance(id, Long.class);
        String contentType = (String) this.keyClass;
        CodecUtil.checkInstance(contentType, String.class);
        return new TrackRecord((AdsRuntimeConfig) this.cacheMap, (AdsRuntimeFactory) this.keyFactory, id,
                contentType);
    }
}
