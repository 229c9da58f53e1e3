/*
 * Plain mutable record of five int counters, each starting at zero, together with a CopyableFlags
 * instance.
 */
package app.core2;

public final class Counters {
    public final CopyableFlags flags = new CopyableFlags();
    public int hitCount;
    public int missCount;
    public int putCount;
    public int evictionCount;
    public int requestCount;
}
