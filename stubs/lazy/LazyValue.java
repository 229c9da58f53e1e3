// Stand-in for a value computed on first use (Kotlin's Lazy / a deferred component) under a minified name.
package lazy;

public interface LazyValue {
    Object getValue();

    /** Hears when a deferred value's source becomes available. */
    interface Handler {
        void handle(ValueSource source);
    }
}
