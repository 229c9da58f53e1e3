/*
 * Supplies a value on demand: DeferredValue calls get2 from worker threads and substitutes its
 * fallback when get2 throws IllegalStateException.
 */
package app.measurement;

public interface ValueSupplier2 {
    Object get2();
}
