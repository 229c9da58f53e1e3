// AndroidX's ArrayMap under the name its callers use (app.collection.ParamMap): the served androidx.collection map.
package app.collection;

import androidx.collection.ArrayMap;

public class ParamMap<K, V> extends ArrayMap<K, V> {
    public ParamMap() {
        super();
    }

    public ParamMap(int capacity) {
        super(capacity);
    }
}
