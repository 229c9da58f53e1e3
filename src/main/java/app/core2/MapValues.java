/*
 * Holds a map whose values are suppliers and resolves them on each get into a fresh unmodifiable
 * snapshot.
 */
package app.core2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapValues
    extends UnmodifiableMapHolder implements Supplier {

  public static final int DEFAULT_SIZE;

  static {
    DEFAULT_SIZE = 0;
    WrappedValue.ofNonNull(Collections.emptyMap());
  }

  @Override
  public final Map get() {
    int size = this.unmodifiableMap.size();
    // A LinkedHashMap keeps the wrapped map's iteration order. Every supplier is called once per
    // get, so values can differ between calls.
    Map map = new LinkedHashMap<>(ObjectUtils.expectedSizeToCapacity(size));
    for (Map.Entry entry : (Set<Map.Entry>) this.unmodifiableMap.entrySet()) {
      map.put(entry.getKey(), ((Supplier) entry.getValue()).get());
    }
    return Collections.unmodifiableMap(map);
  }

  public MapValues(Map map) {
    super(map);
  }

  public static MapBuilder of(int size) {
    return new MapBuilder(size);
  }
}
