/*
 * Iterates a CachedList lazily, pulling each element from the list's source iterator once and
 * storing it in the shared cache, so later iterators replay cached items before reading new ones.
 */
package app.core2;

import java.util.Iterator;

public final class CachedIterator implements Iterator
{
    public int position;
    public final CachedList source;
    
    public CachedIterator(final CachedList source) {
        this.source = source;
        this.position = 0;
    }
    
    @Override
    public final boolean hasNext() {
        // More items exist while this cursor is behind the cache or the source iterator still has
        // elements.
        return this.position < this.source.cache.size() || this.source.iterator.hasNext();
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final Object next() {
        if (this.position < this.source.cache.size()) {
            return this.source.cache.get(this.position++);
        }
        final CachedList source = this.source;
        // One element is pulled from the source into the shared cache, and the recursive call then
        // returns it from the cache at this position; when the source is exhausted, its next()
        // failure propagates.
        source.cache.add(source.iterator.next());
        return this.next();
    }
}
