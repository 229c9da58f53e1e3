/*
 * Compares a map with any object by entry sets.
 */
package app.core2;

import java.util.Map;

import javax.annotation.CheckForNull;

public final class MapUtils {
    /**
     * The same reference gives true and a non-Map gives false. Two different map classes both
     * holding {a=1} are equal.
     */
    public static boolean mapEquals(Map<?, ?> map, @CheckForNull Object obj) {
        if (map == obj) {
            return true;
        }
        if (obj instanceof Map) {
            Map other = (Map) obj;
            return map.entrySet().equals(other.entrySet());
        }
        return false;
    }
}
