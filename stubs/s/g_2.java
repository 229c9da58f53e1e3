// AndroidX's SimpleArrayMap under its minified name (s.g_2), over the served androidx.collection ArrayMap.
package s;

import androidx.collection.ArrayMap;

public class g_2<K, V> extends ArrayMap<K, V> {
    public g_2() {
        super();
    }
}
