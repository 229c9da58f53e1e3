// Stand-in for Firebase's component container as factories query it (registry.ResolveRequest): the instance of a type.
package registry;

public interface ResolveRequest extends ComponentContainer {
    Object get(Class<?> type);
}
