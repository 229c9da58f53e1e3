/*
 * Memoizing Supplier: the wrapped supplier runs at most once, under double-checked locking on this
 * object, and is dropped once its result is stored.
 */
package app.expr;

import java.util.Objects;

import javax.annotation.CheckForNull;

import app.util.Util;

public final class LazyValue2 implements Supplier {
    public volatile boolean initialized;
    @CheckForNull
    public Object value;
    @CheckForNull
    public volatile Supplier supplier;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                // Rechecked inside the lock so a thread that waited does not run the supplier
                // again; if the supplier throws, initialized stays false and the next get retries.
                if (!this.initialized) {
                    Supplier m = this.supplier;
                    Objects.requireNonNull(m);
                    this.value = m.get();
                    // The volatile write follows the store of value, so a reader that sees
                    // initialized true also sees value.
                    this.initialized = true;
                    this.supplier = null;
                    return this.value;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object m = this.supplier;
        return Util.decode("", "") + ((m == null) ? (Util.decode("", "") + this.value + Util.decode("", "")) : m) + Util.decode("", "");
    }

    public LazyValue2(Supplier supp) {
        this.supplier = supp;
    }
}
