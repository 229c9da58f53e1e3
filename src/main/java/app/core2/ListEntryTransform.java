package app.core2;

import java.util.Map;

/** Accepts the map entries whose key is not null (a header map's status line has none). */
public final class ListEntryTransform implements Predicate {
    public static final ListEntryTransform INSTANCE = new ListEntryTransform();

    @Override // app.core2.Predicate
    public final boolean test(Object obj) {
        return ((Map.Entry) obj).getKey() != null;
    }
}
