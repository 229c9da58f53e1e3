package app.core2;

public final class Counters {
    public final CopyableFlags timingFlags = new CopyableFlags();
    public int hits;
    public int misses;
    public int retries;
    public int skips;
    public int errors;
}
