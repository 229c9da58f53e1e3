// Stand-in for Firebase's component factory (registry.ComponentRegistrar): makes a component's instance from the
// container that holds what it depends on.
package registry;

public interface ComponentRegistrar {
    Object create(ComponentContainer container);
}
