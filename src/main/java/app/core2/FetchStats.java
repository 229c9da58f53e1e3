package app.core2;

/** Timing of a caching data source's cache lookups: the last lookup's outcome and duration. */
public final class FetchStats {
    public final Duration fetchDuration = new Duration();

    public static final class Duration {
        public boolean success;
        public long elapsedMillis;

        public final synchronized void set(boolean success, long elapsedMillis) {
            this.success = success;
            this.elapsedMillis = elapsedMillis;
        }
    }
}
