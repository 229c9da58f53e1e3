/*
 * Static helpers over FrozenLinkedMap values passed as Object, for reading a map's mutable flag
 * and for merging one map into another.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

public final class MapHelpers {

    public static final void mergeInto(Object addenda, Object scope) {
        FrozenLinkedMap collection = (FrozenLinkedMap) addenda;
        PlaceholderHolder holder = (PlaceholderHolder) scope;

        if (!collection.isEmpty()) {
            Iterator iterator = collection.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
    }

    public static final boolean isMutable(Object map) {
        FrozenLinkedMap collection = (FrozenLinkedMap) map;
        return !collection.mutable;
    }

    /**
     * Returns base itself when addition is empty. Otherwise a base whose mutable flag is set is
     * changed in place, while one whose flag is false is copied first. Example: a frozen base with
     * one entry plus an addition with two entries gives a new copy holding all three, and the
     * original base keeps one.
     */
    public static final Object copyAndPutAll(Object base, Object addition) {
        FrozenLinkedMap result = (FrozenLinkedMap) base;
        FrozenLinkedMap additions = (FrozenLinkedMap) addition;

        if (additions.isEmpty()) {
            return result;
        } else {
            if (!result.mutable) {
                result = result.copy();
            }

            // The writability check runs on the map about to receive putAll, after any copy has
            // been made.
            result.checkMutable();
            if (!additions.isEmpty()) {
                result.putAll(additions);
            }

            return result;
        }
    }
}
