package app.core2;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return IteratorHolder.INSTANCE;
    }
}
