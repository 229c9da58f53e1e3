package app.core2;

import java.util.Objects;

/** Checks on the request a signal collection is made for. */
public final class RequestChecks {
    private RequestChecks() {
    }

    /** The request must be given before its signals are collected. */
    public static void check(Object request) {
        Objects.requireNonNull(request);
    }
}
