package ads.clicks;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EvictingPairMap extends LinkedHashMap<String, Pair<Long, String>> {
    public final LogBuffer owner;

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest) {
        synchronized (owner) {
            int size = size();

            // Nothing to evict while the map is within its limit.
            if (size <= owner.maxSize) return false;

            // Queue the evicted entry so it still gets reported.
            owner.pending.add(new Pair<>(eldest.getKey(), eldest.getValue().second));

            return size() > owner.maxSize;
        }
    }

    public EvictingPairMap(LogBuffer owner) {
        this.owner = owner;
    }
}
