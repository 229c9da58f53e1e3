/*
 * Set view whose size, emptiness and clear delegate to the owner map of an EntrySetView2, so any
 * subclass must be an EntrySetView2 or these casts fail. removeAll and retainAll fall back to
 * element-wise work when the bulk path throws UnsupportedOperationException.
 */
package app.core2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

import text.MessageBuilder;

public abstract class MapView extends AbstractSetView {
    @Override
    public final boolean isEmpty() {
        return ((EntrySetView2) this).owner.isEmpty();
    }

    @Override
    public abstract boolean contains(@CheckForNull Object obj);

    @Override
    public final void clear() {
        ((EntrySetView2) this).owner.clear();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        Objects.requireNonNull(collection);
        try {
            return CollectionUtil.removeAllImpl(this, collection);
        } catch (UnsupportedOperationException unused) {
            // Removes each element in turn; the result is true if any single removal changed the
            // set.
            Iterator<?> it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                z |= remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final int size() {
        return ((EntrySetView2) this).owner.size();
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        Objects.requireNonNull(collection);
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Capacity for the key set: under 3 it becomes size plus one, so 2 gives 3. Otherwise
            // it is size/0.75 rounded up, so 10 gives 14, and it is Integer.MAX_VALUE from 2^30
            // on.
            int size = collection.size();
            if (size < 3) {
                Futures.checkNonNegative(size, MessageBuilder.build("", ""));
                size++;
            } else {
                size = size < 1073741824 ? (int) Math.ceil(size / 0.75d) : Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            for (Object obj : collection) {
                // Only Map.Entry elements this set contains give their keys; the owner's key set
                // then keeps just those keys.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return ((EntrySetView2) this).owner.keySet().retainAll(hashSet);
        }
    }
}
