/*
 * Serves as a value key where every instance equals every other and all share one hash code.
 */
package app.core2;

public final class ZeroFloatKey
{
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Float.compare(0.0f, 0.0f) is always 0, so any non-null ZeroFloatKey compares equal.
        if (o != null && ZeroFloatKey.class == o.getClass() && Float.compare(0.0f, 0.0f) == 0) {
            final ZeroFloatKey obj = (ZeroFloatKey)o;
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // floatToIntBits(0.0f) is 0, so the hash is the constant 16337 for every instance,
        // consistent with equals.
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
