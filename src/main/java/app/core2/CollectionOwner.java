package app.core2;

import java.util.List;
import java.util.Map;

/** A multimap keeping each key's values in a list. */
public abstract class CollectionOwner extends ConcreteMultimap {
    public CollectionOwner(Map map) {
        super(map);
    }

    @Override
    public abstract List createCollection();
}
