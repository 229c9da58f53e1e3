/*
 * Presents a wrapped map with null keys hidden and each value read as a List. The entry and key
 * views are built by CollectionUtil.transformSet over the delegate's sets. containsValue and
 * hashCode go through that entry view, and equals goes through MapUtils.mapEquals on this view, so
 * the three agree with what callers iterate. size and isEmpty take away the one null key the
 * underlying map may hold.
 */
package app.core2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ListValueMap extends AbstractMapView {
    public final Map delegate;

    public ListValueMap(Map map) {
        this.delegate = map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A null key always reads as absent, even when the delegate holds one; any other key is
        // checked by the superclass.
        return obj != null && super.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        Iterator iterator = entrySet().iterator();
        Objects.requireNonNull(iterator);
        // Null and non-null targets take separate loops, so null values match by reference and
        // others by equals, with no call on a null value.
        if (obj == null) {
            while (iterator.hasNext()) {
                if (((Map.Entry) iterator.next()).getValue() == null) {
                    return true;
                }
            }
            return false;
        }
        while (iterator.hasNext()) {
            if (obj.equals(((Map.Entry) iterator.next()).getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return CollectionUtil.transformSet(this.delegate.entrySet(), ListEntryTransform.INSTANCE);
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // The cast means a non-List value stored in the delegate throws ClassCastException when
        // read.
        return (List) this.delegate.get(obj);
    }

    @Override
    public final Set keySet() {
        return CollectionUtil.transformSet(this.delegate.keySet(), NonNullStringPredicate.INSTANCE);
    }

    @Override
    public final Object unwrap() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !MapUtils.mapEquals(this, obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the transformed entries rather than the delegate, so the hash follows the same
        // view the other methods use.
        return CollectionUtil.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        // A map whose only key is null counts as empty, since null keys are hidden.
        if (this.delegate.isEmpty() || (super.size() == 1 && super.containsKey(null))) {
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        // If the superclass reports 3 entries and one has a null key, the result is 3 - 1 = 2.
        return super.size() - (super.containsKey(null) ? 1 : 0);
    }
}
