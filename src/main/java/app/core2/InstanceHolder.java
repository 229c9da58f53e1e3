package app.core2;

/** Hands out the one instance it was made with. */
public class InstanceHolder implements Provider2 {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
