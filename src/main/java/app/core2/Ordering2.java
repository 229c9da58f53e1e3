/*
 * Declares an empty public interface that requires no methods of implementers.
 */
package app.core2;

public interface Ordering2 {
}
