package app.core2;

import java.util.Map;

/** Keeps the entries of a header map whose name is not null. */
public final class ListEntryTransform implements Predicate {
    public static final ListEntryTransform INSTANCE = new ListEntryTransform();

    @Override // app.core2.Predicate
    public final boolean test(Object obj) {
        return ((Map.Entry) obj).getKey() != null;
    }
}
