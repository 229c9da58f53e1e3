package app.measurement;

import app.time.DefaultClock;

/** When opening the measurement database last failed: {@link DatabaseHelper2} waits an hour before it tries again. */
public final class SessionDao {
    public final DefaultClock clock;
    public long lastFailureTime;

    public SessionDao(DefaultClock clock) {
        this.clock = clock;
    }
}
