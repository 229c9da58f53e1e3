/*
 * A ListenableFuture with a type parameter and no methods of its own.
 */
package app.core2;

public interface TypedFuture<V> extends ListenableFuture<V> {
}
