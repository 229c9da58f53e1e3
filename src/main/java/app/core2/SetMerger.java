/*
 * Merges objects from single-value providers and from collection providers into one read-only set
 * on each get call. It first draws every collection and sums their sizes to presize a HashSet. It
 * then adds the single values, followed by the collection members. Duplicates collapse by equals,
 * and requireNonNull rejects null elements.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SetMerger implements Provider3 {
    public final List sources;
    public final List extraSources;

    public static final int DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 0;
        WrappedValue.ofNonNull(Collections.emptySet());
    }

    public SetMerger(List sources, List extraSources) {
        this.sources = sources;
        this.extraSources = extraSources;
    }

    public static SetMergerBuilder create(int i, int i2) {
        return new SetMergerBuilder(i, i2);
    }

    @Override
    public final Set get() {
        // The total starts at the number of single-value providers. For example, 2 singles plus
        // collections of sizes 3 and 4 give 9, which then sizes the HashSet.
        int total = this.sources.size();
        List arrayList = new ArrayList<>(this.extraSources.size());
        int size = this.extraSources.size();
        for (int i = 0; i < size; i++) {
            Collection collection = (Collection) ((Provider2) this.extraSources.get(i)).get();
            total += collection.size();
            arrayList.add(collection);
        }
        HashSet hashSet = new HashSet(ObjectUtils.expectedSizeToCapacity(total));
        size = this.sources.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = ((Provider2) this.sources.get(i2)).get();
            Objects.requireNonNull(obj);
            hashSet.add(obj);
        }
        size = arrayList.size();
        for (int i3 = 0; i3 < size; i3++) {
            for (Object obj2 : (Collection) arrayList.get(i3)) {
                Objects.requireNonNull(obj2);
                hashSet.add(obj2);
            }
        }
        // The set is rebuilt on every call and returned as an unmodifiable view.
        return Collections.unmodifiableSet(hashSet);
    }
}
