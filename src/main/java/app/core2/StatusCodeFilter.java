package app.core2;

/**
 * A {@link ValueChecker} that accepts the values 0, 1, 2 and 1000.
 */
public final class StatusCodeFilter implements ValueChecker {
    public static final StatusCodeFilter instance = new StatusCodeFilter();

    @Override
    public final boolean isValid(int errorCode) {
        return errorCode == 0
                || errorCode == 1
                || errorCode == 2
                || errorCode == 1000;
    }
}
