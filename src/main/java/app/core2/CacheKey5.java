/*
 * Immutable pair of strings used as a key: two keys are equal when both strings match, and the
 * hash comes from the two strings joined together.
 */
package app.core2;

public final class CacheKey5 {
    public final String first;
    public final String second;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey5)) {
            return false;
        }
        CacheKey5 other = (CacheKey5) obj;
        // Both fields of this key must be non-null here, or equals throws NullPointerException.
        return this.first.equals(other.first) && this.second.equals(other.second);
    }

    public CacheKey5(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int hashCode() {
        // Joining means ("ab","c") and ("a","bc") share a hash, which is allowed because equal
        // keys still hash alike.
        return String.valueOf(this.first).concat(String.valueOf(this.second)).hashCode();
    }
}
