/*
 * Holder for a mutable int count starting at zero, with no synchronization.
 */
package app.core2;

public final class CounterHolder {
    public int count = 0;
}
