/*
 * Returns the given value, or the fallback when the value is null.
 */
package app.core2;

public final class FirstNonNullResolver extends StringCodec {
    @Override
    public String encode(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
