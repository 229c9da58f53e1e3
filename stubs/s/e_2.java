// Stand-in for AndroidX's LruCache under its minified name (s.e_2): keeps at most maxSize entries, dropping the one
// used longest ago; a(key) makes the value of a missing key (null: none).
package s;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class e_2 {
    public final LinkedHashMap<Object, Object> map;
    public int size;
    public final int maxSize;

    public e_2(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /** Makes the value of a key the cache doesn't hold; null when there is none. */
    public Object a(Object key) {
        return null;
    }

    /** The value under key, made by a(key) and kept when the cache doesn't hold it; null when there is none. */
    public final Object get(Object key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            Object value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        Object created = a(key);
        if (created == null) {
            return null;
        }
        synchronized (this) {
            Object value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        put(key, created);
        return created;
    }

    public final Object put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        Object previous;
        synchronized (this) {
            size++;
            previous = map.put(key, value);
            if (previous != null) {
                size--;
            }
            Iterator<Map.Entry<Object, Object>> eldest = map.entrySet().iterator();
            while (size > maxSize && eldest.hasNext()) {
                eldest.next();
                eldest.remove();
                size--;
            }
        }
        return previous;
    }
}
