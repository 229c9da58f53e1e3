package app.core2;

/** The two live-offset steps, in microseconds, a player starts with (PlayerSettings.backoff). */
public class Backoff {
    public final long minUs;
    public final long maxUs;

    public Backoff(long minUs, long maxUs) {
        this.minUs = minUs;
        this.maxUs = maxUs;
    }
}
