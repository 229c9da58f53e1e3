/*
 * Every iterator call returns the one shared empty iterator from ConfigSync.
 */
package app.expr;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    public final Iterator iterator() {
        return ConfigSync.EMPTY_ITERATOR;
    }
}
