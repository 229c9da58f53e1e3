/*
 * Multimap base that keeps a map from keys to value collections plus a running count of all
 * values, which the static accessors adjust.
 */
package app.core2;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public abstract class ConcreteMultimap extends Multimap implements Serializable {
    public final transient Map map;
    public transient int totalSize;
    /**
     * Empties each value collection before the map itself, then zeroes the count, so totalSize
     * matches the empty map.
     */
    public final void clear() {
        for (Collection clear : (Collection<Collection>) this.map.values()) {
            clear.clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    public abstract Collection createCollection();

    public ConcreteMultimap(Map map) {
        // The map must start empty because totalSize starts at 0.
        Preconditions.checkArgument(map.isEmpty());
        this.map = map;
    }

    // Static accessors that return the size as it was before the change.
    public static int incrementTotalSize(ConcreteMultimap multimap) {
        return multimap.totalSize++;
    }

    public static int decrementTotalSize(ConcreteMultimap multimap) {
        return multimap.totalSize--;
    }

    /**
     * Compound assignment returns the updated total, e.g. a total of 5 plus 3 returns 8.
     */
    public static int addToTotalSize(ConcreteMultimap multimap, int amount) {
        return multimap.totalSize += amount;
    }

    public static int subtractFromTotalSize(ConcreteMultimap multimap, int amount) {
        return multimap.totalSize -= amount;
    }
}
