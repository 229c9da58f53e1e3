/*
 * Orders lists by their largest element, so [1, 9] sorts after [5, 6]. An empty list makes
 * Collections.max throw NoSuchElementException.
 */
package app.core2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MaxElementComparator
        implements Comparator {
    public static final MaxElementComparator INSTANCE = new MaxElementComparator();

    @Override
    public final int compare(Object target, Object other) {
        return ((Comparable) Collections.max((List) target)).compareTo(Collections.max((List) other));
    }
}
