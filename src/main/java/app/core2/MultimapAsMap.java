package app.core2;

import java.util.Map;

/** A multimap seen as a map from each key to the collection of its values. */
public class MultimapAsMap extends CachedMapBase {
    public transient Map submap;
    public ConcreteMultimap multimap;
}
