/*
 * Single-method check of whether an arbitrary object meets a condition.
 */
package app.core2;

public interface Predicate {
    public boolean test(Object object);
}
