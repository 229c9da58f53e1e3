/*
 * compareTo always throws, since throwing null raises a NullPointerException.
 */
package app.core2;

public final class UnsupportedComparable implements Comparable {
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        throw null;
    }
}
