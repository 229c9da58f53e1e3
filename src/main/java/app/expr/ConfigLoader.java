package app.expr;

import java.io.Serializable;

/** A supplier that always hands out the one instance it was given. */
public final class ConfigLoader<T> implements Supplier, Serializable {
    public final T instance;

    public ConfigLoader(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
