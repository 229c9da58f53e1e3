package app.core2;

/** Loads a key for the given parameters, as a future. */
public interface KeyFactory {
    ListenableFuture load(ParametersConverter parameters);
}
