package app.core2;

/**
 * Abstract base combining {@link BaseFuture} with {@link TypedFuture}.
 */
public abstract class BaseTrackedValue<V> extends BaseFuture<V> implements TypedFuture<V> {}
