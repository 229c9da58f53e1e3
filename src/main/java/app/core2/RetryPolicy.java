package app.core2;

/** A retry policy's counts and interval as ObjectSupplier makes it (nothing reads it back yet). */
public final class RetryPolicy {
    public final int minCount;
    public final int maxCount;
    public final int interval;

    public RetryPolicy(int minCount, int maxCount, int interval) {
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.interval = interval;
    }
}
