/*
 * Wraps one object as a Provider3 whose get returns that same object on every call. The of factory
 * rejects null when it is called, while ofNullable and the constructor accept it.
 */
package app.core2;

import java.util.Objects;

/** Hands out the one instance it was made with. */
public class InstanceHolder implements Provider3 {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    public static InstanceHolder of(Object instance) {
        return new InstanceHolder(Objects.requireNonNull(instance));
    }

    public static InstanceHolder ofNullable(Object instance) {
        return new InstanceHolder(instance);
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
