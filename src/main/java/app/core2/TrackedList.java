/*
 * List view over the values stored under one key of a ConcreteMultimap, keeping the multimap's
 * total size in step with every change. Each operation except addAll calls syncDelegate before
 * touching the delegate list. Adds that start from an empty list call registerDelegate, and a
 * removal calls removeIfEmpty afterwards. Sublists are new tracked lists over the delegate's
 * subList that share this key, the backing map and the topmost ancestor.
 */
package app.core2;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public class TrackedList extends ConcreteList implements List {
    public final ConcreteMultimap h;

    @Override
    public final void add(int i, Object obj) {
        syncDelegate();
        // Emptiness is taken before the insert, since afterwards the list is never empty; only the
        // change from empty to nonempty registers the delegate.
        boolean isEmpty = delegate.isEmpty();
        ((List) super.delegate).add(i, obj);
        ConcreteMultimap.incrementTotalSize(h);
        if (isEmpty) {
            registerDelegate();
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // An empty collection returns false before any size accounting.
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = ((List) super.delegate).addAll(i, collection);
        if (!addAll) {
            return false;
        }
        int size2 = delegate.size();
        ConcreteMultimap backing = this.h;
        // The total size grows by the delegate's actual growth: 2 elements before and 5 after adds
        // 3.
        ConcreteMultimap.addToTotalSize(backing, size2 - size);
        // A list that already had elements is already registered; only one that started at 0 needs
        // registerDelegate.
        if (size != 0) {
            return true;
        }
        registerDelegate();
        return true;
    }

    @Override
    public final Object get(int i) {
        syncDelegate();
        return ((List) super.delegate).get(i);
    }

    @Override
    public final int indexOf(@CheckForNull Object obj) {
        syncDelegate();
        return ((List) delegate).indexOf(obj);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object obj) {
        syncDelegate();
        return ((List) delegate).lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        syncDelegate();
        return new ListCursor(this);
    }

    @Override
    public final Object remove(int i) {
        syncDelegate();
        Object remove = ((List) delegate).remove(i);
        ConcreteMultimap.decrementTotalSize(h);
        // Each removal lowers the total by one before removeIfEmpty runs.
        removeIfEmpty();
        return remove;
    }

    @Override
    public final Object set(int i, Object obj) {
        syncDelegate();
        // set replaces in place, so the total size stays unchanged.
        return ((List) super.delegate).set(i, obj);
    }

    @Override
    public final List subList(int i, int i2) {
        syncDelegate();
        ConcreteMultimap backing = this.h;
        Object obj = this.key;
        List subList = ((List) delegate).subList(i, i2);
        ConcreteList ancestorList = ancestor;
        // Nested sublists all point at the outermost list, never at an intermediate sublist.
        if (ancestorList == null) {
            ancestorList = this;
        }
        Objects.requireNonNull(backing);
        // The RandomAccess marker of the delegate's sublist is carried over by choosing
        // RandomTrackedList.
        if (subList instanceof RandomAccess) {
            return new RandomTrackedList(backing, obj, subList, ancestorList);
        }
        return new TrackedList(backing, obj, subList, ancestorList);
    }

    @Override
    public final ListIterator listIterator(int i) {
        syncDelegate();
        return new ListCursor(this, i);
    }

    public TrackedList(ConcreteMultimap backing, Object obj, List list, ConcreteList ancestorList) {
        super(backing, obj, list, ancestorList);
        this.h = backing;
    }
}
