// Stand-in for Firebase's component container as factories query it (registry.ResolveRequest): the instance of a
// type, or all instances of a set type.
package registry;

import java.util.Set;

public interface ResolveRequest extends ComponentContainer {
    Object get(Class<?> type);

    /** Every instance of the type that the set components provide. */
    Set getAllOf(Class<?> type);
}
