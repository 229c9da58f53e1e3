package app.core2;

/**
 * A media source cached ahead for a page: its stream polled (app.remote2.TaskRunnable2) until it has loaded, each
 * step logged, then released; the registration it is listed under goes once it ends.
 */
public final class StreamTask implements Releasable {
    /** The cached stream's progress as the poll reads it. */
    public interface Source {
        boolean isReady();

        long getLength();

        long getPosition();

        long getBuffered();

        long getCount();

        long getRate();

        long getWindow();
    }

    public final String key;
    public final Source stream;
    public final DeferredQueryTask registration;
    public long lastUpdate;
    public long lastPosition = -1L;
    public boolean closed;
    public boolean finished;

    public StreamTask(String key, Source stream, DeferredQueryTask registration, long now) {
        this.key = key;
        this.stream = stream;
        this.registration = registration;
        this.lastUpdate = now;
    }

    /** The key the cached copy of a source is kept under. */
    public static String makeKey(String source) {
        return source == null ? null : Integer.toHexString(source.hashCode());
    }

    public static String describe(String failure, Exception exception) {
        return failure + ": " + exception.getClass().getSimpleName();
    }

    public final void report(String source, String cacheKey, long position, long length, boolean started,
            long buffered, long count, long rate, long timeMs, long nanoTime) {
        this.lastUpdate = timeMs;
        Logger2.debugChunked(source + " " + position + "/" + length);
    }

    public final void complete(String source, String cacheKey, long length) {
        this.finished = true;
        Logger2.debugChunked(source + " cached: " + length);
    }

    public final void fail(String source, String cacheKey, String failure, String state) {
        Logger2.warnChunked(source + " not cached: " + state);
    }

    @Override
    public final void release() {
        this.closed = true;
    }
}
