package app.core2;

import java.util.List;
import java.util.RandomAccess;

/** A TrackedList over a list with random access, which it keeps telling its users. */
public final class RandomTrackedList extends TrackedList implements RandomAccess {
    public RandomTrackedList(ConcreteMultimap backing, Object key, List list, ConcreteList ancestor) {
        super(backing, key, list, ancestor);
    }
}
