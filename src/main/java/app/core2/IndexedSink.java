/*
 * Declares a public interface that has no methods or constants of its own.
 */
package app.core2;

public interface IndexedSink {
}
