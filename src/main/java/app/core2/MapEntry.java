package app.core2;

import java.util.AbstractMap;

/** A key with its value, fixed once made. */
public class MapEntry extends AbstractMap.SimpleImmutableEntry {
    public MapEntry(Object key, Object value) {
        super(key, value);
    }
}
