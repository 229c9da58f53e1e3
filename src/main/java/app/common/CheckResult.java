/*
 * Immutable outcome of a signature or package check: a success flag, plus an optional message and
 * cause that are set on failure. Callers read the public fields directly. SUCCESS is one shared
 * instance, while failure and failureWithCause each build a new failed result.
 */
package app.common;

import javax.annotation.Nullable;

/**
 * Represents the results of a package check.
 */
public class CheckResult {
    public static final CheckResult SUCCESS = new CheckResult(true, null, null);
    public final boolean success;
    @Nullable
    public final String message;
    @Nullable
    public final Throwable cause;

    public static CheckResult failure(String message) {
        return new CheckResult(false, message, null);
    }

    public static CheckResult failureWithCause(String message, Throwable cause) {
        return new CheckResult(false, message, cause);
    }

    public CheckResult(boolean success, @Nullable String message, @Nullable Throwable cause) {
        this.success = success;
        this.message = message;
        this.cause = cause;
    }

    @Nullable
    public String getMessage() {
        return this.message;
    }
}
