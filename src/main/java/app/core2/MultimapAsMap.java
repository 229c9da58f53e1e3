package app.core2;

import java.util.Map;

/** A multimap seen as a map from each key to the collection of its values. */
public class MultimapAsMap extends CachedMapBase {
    public transient Map submap;
    public ConcreteMultimap multimap;

    @Override
    public int size() {
        return submap.size();
    }

    @Override
    public void clear() {
        if (submap == multimap.map) {
            multimap.clear();
        } else {
            MultimapAsMapIterator iterator = new MultimapAsMapIterator(this);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }
}
