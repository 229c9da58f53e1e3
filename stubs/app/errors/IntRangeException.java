// Stand-in for app.errors.IntRangeException, the ad SDK's minified exception for a long that does not fit an int's
// non-negative range, as ResultHelper.checkLongRange throws it.
package app.errors;

public final class IntRangeException extends IllegalArgumentException {
    public IntRangeException(long value) {
        super(String.valueOf(value));
    }
}
