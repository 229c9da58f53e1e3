package app.core2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Set and list helpers the collection views share: the Set contract's equals and hashCode, bulk removal. */
public final class CollectionUtil {
    /** What a disabled AnalyticsLogger's entry comes to: whether its task succeeded, as TaskContinuation answers when it sends. */
    public static final com.google.android.gms.tasks.Continuation IDENTITY = task -> Boolean.valueOf(task.isSuccessful());

    private CollectionUtil() {
    }

    /** A live view of the elements of {@code set} that {@code predicate} accepts. */
    public static Set transformSet(Set set, app.core2.Predicate predicate) {
        return new FilteredSet(set, predicate::test);
    }

    public static int hashCodeOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    public static int hashCodeImpl(Set set) {
        return hashCodeOf(set);
    }

    public static int setHashCode(Set set) {
        return hashCodeOf(set);
    }

    public static boolean equalsImpl(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        try {
            return set.size() == other.size() && set.containsAll(other);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    public static boolean setEquals(Set set, Object object) {
        return equalsImpl(set, object);
    }

    public static boolean removeAllImpl(Set set, Collection collection) {
        boolean changed = false;
        if (collection instanceof Set && collection.size() > set.size()) {
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
        } else {
            for (Object element : collection) {
                changed |= set.remove(element);
            }
        }
        return changed;
    }

    /**
     * Finishes a removal that could not move elements in place: drops the elements from {@code from} on that
     * {@code predicate} accepts, then the slots {@code to} .. {@code from - 1} already handled.
     */
    public static void slowRemoveIfForRemainingElements(List<Object> list, Predicate<Object> predicate, int to, int from) {
        for (int n = list.size() - 1; n > from; n--) {
            if (predicate.test(list.get(n))) {
                list.remove(n);
            }
        }
        for (int n = from - 1; n >= to; n--) {
            list.remove(n);
        }
    }

    public static void addSuppressed(Throwable primary, Throwable suppressed) {
        if (primary != suppressed) {
            primary.addSuppressed(suppressed);
        }
    }
}
