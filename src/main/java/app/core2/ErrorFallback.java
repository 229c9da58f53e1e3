package app.core2;

/** A TaskLoader load that failed takes no preloaded ad: the caller loads the ad itself. */
public final class ErrorFallback implements Mapper {
    @Override
    public final Object apply(Object input) {
        return null;
    }
}
