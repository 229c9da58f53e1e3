/*
 * A least-recently-used cache that holds each value through a SoftReference, so the garbage
 * collector may clear a value while its key stays mapped. get and put change a running size total
 * under the instance lock and then call trimToSize, which evicts from the head of an
 * access-ordered map until the total fits. Subclasses can override sizeOf, create and
 * entryRemoved. create and entryRemoved run outside the lock, and evictions are reported through
 * entryRemoved.
 */
package com.bytedance.sdk.component.cache;

import android.util.Log;

import strings.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<K, V> {

    private final LinkedHashMap<K, SoftReference<V>> map;
    /**
     * Sum of sizeOf over counted entries; with the default sizeOf it equals the number of entries.
     */
    private int size;
    private int maxSize;

    private int putCount;
    private int createCount;
    private int evictionCount;
    private int hitCount;
    private int missCount;


    public LruCache2(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.maxSize = maxSize;
        // Access order moves each key read or written to the tail, so iteration starts at the
        // least recently used entry.
        this.map = new LinkedHashMap<K, SoftReference<V>>(0, 0.75f, true);
    }


    /**
     * Each entry weighs 1 by default, which makes maxSize an entry count; overriding this changes
     * the unit.
     */
    public int sizeOf(K key, V value) {
        return 1;
    }

    public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    private int safeSizeOf(K key, V value) {
        int result = sizeOf(key, value);
        // A negative weight would lower the total and stop trimming, so it is rejected.
        if (result < 0) {
            throw new IllegalStateException(StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + value);
        }
        return result;
    }

    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }

        V mapValue;
        synchronized (this) {
            SoftReference<V> vr;
            // A hit needs both a mapping and a referent the collector has not cleared.
            if ((vr = map.get(key)) != null && (mapValue = vr.get()) != null) {
                hitCount++;
                return mapValue;
            } else if (vr != null) {
                // A cleared reference is dropped and counted as a miss.
                map.remove(key);
            } else {
                mapValue = null;
            }
            missCount++;

        }
        // The lock is released here, so another thread may store the same key before the result
        // below is inserted.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        V vt = null;
        synchronized (this) {
            createCount++;
            SoftReference<V> vr = map.put(key, new SoftReference<V>(createdValue));
            if (vr != null) {
                vt = vr.get();
            }

            // When a live value arrived meanwhile, it is put back and returned, the created value
            // is reported as discarded, and the total stays unchanged.
            if (vt != null) {
                map.put(key, vr);
            } else {
                size += safeSizeOf(key, createdValue);
            }
        }

        int currentValue = maxSize;
        if (vt != null) {
            entryRemoved(false, key, createdValue, vt);
            return vt;
        } else {
            trimToSize(currentValue);
            return createdValue;
        }
    }

    public void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                // A negative total, or an empty map with a nonzero total, means the bookkeeping is
                // off, so it is logged and both are reset.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + size + StringDecoder.decode("", "") + maxSize);
                    size = 0;
                    map.clear();
                    break;
                }

                if (size <= maxSize) {
                    break;
                }
                // The head of the access-ordered map is the least recently used entry.
                Map.Entry<K, SoftReference<V>> toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                SoftReference<V> reference = toEvict.getValue();
                map.remove(key);
                if (reference != null) {
                    value = reference.get();
                    size -= safeSizeOf(key, value);
                } else {
                    value = null;
                }
                evictionCount++;
            }
            // The hook runs outside the lock once per evicted entry, with a null value when its
            // referent was already cleared.
            entryRemoved(true, key, value, null);
        }
    }

    public V create(K key) {
        return null;
    }

    @Override
    public final synchronized String toString() {
        int rate = (hitCount + missCount);
        if (rate != 0) {
            // Example: 3 hits and 1 miss give 100 * 3 / 4 = 75.
            rate = 100 * hitCount / rate;
        }
        return String.format(StringDecoder.decode("", ""), maxSize, hitCount, missCount, rate);
    }

    public final V put(K key, V value) {
        SoftReference<V> softValue;
        V vl = null;
        if (key == null || value == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        synchronized (this) {
            putCount++;
            // The new value's weight is added first, and the replaced value's weight is subtracted
            // only if its referent is still live.
            size += safeSizeOf(key, value);
            softValue = map.put(key, new SoftReference<V>(value));
            if (softValue != null) {
                vl = softValue.get();
                if (vl != null) {
                    size -= safeSizeOf(key, vl);
                }
            }
        }
        if (vl != null) {
            entryRemoved(false, key, vl, value);
        }
        // Trimming runs after every put, whether or not an entry was replaced.
        trimToSize(maxSize);
        return vl;
    }
}
