package app.core2;

/** A player error raised while playing one media period, which it names. */
public class MediaIdError extends PlaybackError {
    public CacheKey mediaPeriodKey;
}
