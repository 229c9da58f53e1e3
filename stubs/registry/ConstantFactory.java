// Stand-in for Firebase's factory of a ready instance (registry.ConstantFactory): hands out the value it holds.
package registry;

public final class ConstantFactory implements ComponentRegistrar {
    private final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
