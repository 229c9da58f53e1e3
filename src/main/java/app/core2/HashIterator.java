package app.core2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.text.MessageBuilder;

public abstract class HashIterator implements Iterator {
    
    public final ItemSource map;

    /** Modification count this iterator expects from the map. */
    public int modCount;

    /** Index of the next element, or -1 if there is none. */
    public int nextIndex = -1;

    /** Index of the last returned element, or -1 if there is none to remove. */
    public int lastReturned = -1;

    public HashIterator(ItemSource map) {
        this.map = map;
        modCount = map.modCount;
        nextIndex = map.isEmpty() ? -1 : 0;
    }

    
    @Override
    public final boolean hasNext() {
        return nextIndex >= 0;
    }

    
    public abstract Object valueAt(int index);

    
    @Override
    public final Object next() {
        if (map.modCount != modCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastReturned = nextIndex;
        Object result = valueAt(nextIndex);
        nextIndex = (nextIndex + 1 >= map.size) ? -1 : nextIndex + 1;
        return result;
    }

    
    @Override
    public final void remove() {
        if (map.modCount != modCount) {
            throw new ConcurrentModificationException();
        }
        Preconditions.checkStateWithMessage(lastReturned >= 0, MessageBuilder.build("", ""));
        modCount += 32;
        map.remove(ItemSource.entryAt(map, lastReturned));
        nextIndex--;
        lastReturned = -1;
    }
}
