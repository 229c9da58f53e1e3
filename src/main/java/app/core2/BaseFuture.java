/*
 * An abstract generic subclass of FutureBase that adds no members, so all its behavior comes from
 * FutureBase.
 */
package app.core2;

public abstract class BaseFuture<T> extends FutureBase<T> {
}
