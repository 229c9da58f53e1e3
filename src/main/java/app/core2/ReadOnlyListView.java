/*
 * Read-only view over a LazyStringList. Reads, size and raw access go to the delegate.
 * addByteString throws, and AbstractList's default mutators also throw
 * UnsupportedOperationException, so nothing can be changed through the view.
 */
package app.core2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyListView extends AbstractList implements RandomAccess, LazyStringList {
    public final LazyStringList delegate;

    public ReadOnlyListView(LazyStringList lazyStringList) {
        this.delegate = lazyStringList;
    }

    @Override
    public final List asUnmodifiableList() {
        return this.delegate.asUnmodifiableList();
    }

    @Override
    public final Object get(int i) {
        // get casts the delegate to LazyStringArrayList, so a delegate of any other class fails
        // here even though the other reads work.
        return ((LazyStringArrayList) this.delegate).get(i);
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override
    public final Iterator iterator() {
        // Iterators wrap this view rather than the delegate, so they read through the same
        // read-only path.
        return new StringIteratorAdapter(this);
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReadOnlyStringListIterator(this, i);
    }

    @Override
    public final void addByteString(BinaryValue binaryValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
