// Stand-in for androidx.arch.core's SafeIterableMap under its minified name (n.b): a map kept in insertion order
// whose iteration runs over a snapshot, so entries may be added while it is walked.
package n;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class b_2<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    /** putIfAbsent: the value already kept under the key, or null after keeping the new one. */
    public V f(K key, V value) {
        V old = map.get(key);
        if (old == null) {
            map.put(key, value);
        }
        return old;
    }

    /** The entries, in insertion order. */
    public Iterator<Map.Entry<K, V>> d() {
        return new ArrayList<>(map.entrySet()).iterator();
    }
}
