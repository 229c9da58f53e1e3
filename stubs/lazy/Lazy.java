// Stand-in for Kotlin's synchronized lazy { } under a minified name: the initializer runs once, on first use.
package lazy;

import fn.Initializer;

public final class Lazy<T> implements LazyValue {
    private Initializer initializer;
    private Object value;
    private boolean done;

    public Lazy(Initializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (!done) {
            value = initializer.invoke();
            done = true;
            initializer = null;
        }
        return value;
    }
}
