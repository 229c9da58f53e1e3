package app.core2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Items read lazily from an iterator, keeping those already read so that a CachedIterator can pass over them again. */
public final class CachedList {
    public final List cache = new ArrayList();
    public final Iterator iterator;

    public CachedList(Iterator iterator) {
        this.iterator = iterator;
    }
}
