package app.core2;

/** Hands out the one instance it was made with. */
public class InstanceHolder implements Provider3 {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    public static InstanceHolder ofNullable(Object instance) {
        return new InstanceHolder(instance);
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
