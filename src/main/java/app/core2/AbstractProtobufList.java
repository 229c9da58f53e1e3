/*
 * Base list for a proto message's repeated field that checks ensureMutable before every bulk or
 * element change it overrides. Once makeImmutable runs, add, addAll, clear, remove, removeAll and
 * retainAll throw UnsupportedOperationException. get, size and the indexed set, add and remove
 * come from AbstractList or a subclass and are not checked here.
 */
package app.core2;

import java.util.AbstractList;
import java.util.Collection;

/** A list of a proto message's repeated field: mutable while the message is built, frozen after. */
public abstract class AbstractProtobufList<E> extends AbstractList<E> {
    /**
     * Starts true; makeImmutable sets it false and nothing here sets it back, so freezing is
     * one-way.
     */
    public boolean isMutable = true;

    public boolean isMutable() {
        return isMutable;
    }

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Same check as ensureMutable, under a second name.
     */
    public final void ensureIsMutable() {
        ensureMutable();
    }

    public final void makeImmutable() {
        isMutable = false;
    }

    @Override
    public boolean add(E element) {
        ensureMutable();
        // super.add appends through add(size(), element), which throws from AbstractList unless a
        // subclass overrides it.
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object element) {
        ensureMutable();
        return super.remove(element);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        ensureMutable();
        return super.retainAll(collection);
    }
}
