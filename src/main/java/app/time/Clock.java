package app.time;

/** The time sources that scheduling and logging read, behind one seam. */
public interface Clock {
    /** Wall-clock time in milliseconds. */
    long currentTimeMillis();

    /** Milliseconds since boot, sleep included. */
    long elapsedRealtime();

    /** Wall-clock time in milliseconds, as currentTimeMillis. */
    default long now() {
        return currentTimeMillis();
    }

    /** A monotonic time in nanoseconds, for measuring intervals. */
    default long nanoTime() {
        return System.nanoTime();
    }
}
