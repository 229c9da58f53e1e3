package app.core2;

/** A future that can tell its failure without the cost of get(): the failure, or null if it has none (yet). */
public abstract class FailureSource {
    public abstract Throwable getFailure();
}
