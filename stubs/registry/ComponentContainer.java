// Stand-in for Firebase's component container (registry.ComponentContainer), handed to component factories.
package registry;

public interface ComponentContainer {
}
