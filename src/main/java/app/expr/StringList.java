/*
 * Read-only wrapper over a ValueList: reads go straight to the backing list, so later changes to
 * that list show through, while every write, adding bytes included, throws.
 */
package app.expr;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** A read-only view of a string list whose items may still be held as bytes. */
public final class StringList extends AbstractList implements RandomAccess, ValueList {
    public final ValueList backingList;

    public StringList(ValueList backingList) {
        this.backingList = backingList;
    }

    @Override
    public final Object get(int index) {
        return this.backingList.get(index);
    }

    @Override
    public final int size() {
        return this.backingList.size();
    }

    @Override
    public final ListIterator listIterator(int index) {
        // Iteration goes through StringListIterator, which starts at index.
        return new StringListIterator(this, index);
    }

    @Override
    public final List asUnmodifiable() {
        // The list is already read-only, so it serves as its own unmodifiable view.
        return this;
    }

    @Override
    public final Object getItem(int index) {
        return this.backingList.getItem(index);
    }

    @Override
    public final void addItem(ByteSequence bytes) {
        // Adding raw bytes is refused, like the writes inherited from AbstractList.
        throw new UnsupportedOperationException();
    }

    @Override
    public final ValueList getUnmodifiableView() {
        return this;
    }
}
