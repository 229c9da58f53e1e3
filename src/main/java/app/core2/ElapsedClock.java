/*
 * Clock that reports a position: a base value plus, while running, the realtime elapsed since
 * startMs, scaled by the current PlaybackSpeed. setBase and a speed change both restart the
 * elapsed span from now, so time is never counted twice.
 */
package app.core2;

import android.os.SystemClock;

public final class ElapsedClock implements PositionTracker {
    public final HandlerFactory source;
    public PlaybackSpeed speed;
    public long baseMs;
    public long startMs;
    public boolean running;

    @Override
    public final long getPosition() {
        long j2 = this.baseMs;
        if (this.running) {
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startMs;
            PlaybackSpeed current = this.speed;
            // At exactly 1.0 the elapsed milliseconds go through MediaUtil.msToUs. At any other
            // speed they are multiplied by the speed's precomputed scaledSpeed instead.
            j2 += current.speed == 1.0f ? MediaUtil.msToUs(elapsedRealtime) : elapsedRealtime * current.scaledSpeed;
        }
        return j2;
    }

    public ElapsedClock(HandlerFactory handlerFactory) {
        this.source = handlerFactory;
        this.speed = PlaybackSpeed.DEFAULT;
    }

    public final void setBase(long j) {
        this.baseMs = j;
        if (this.running) {
            // Restarting the span makes the new base count from now. Without this, time already
            // elapsed before the call would be added on top of the new base.
            this.startMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void setCallback(PlaybackSpeed adResponse) {
        if (this.running) {
            // Folds the time elapsed at the old speed into the base before the speed is swapped.
            // The new speed then applies only from this moment on.
            setBase(getPosition());
        }
        this.speed = adResponse;
    }

    public final void start() {
        // start is idempotent: a second call while running keeps the original startMs, so elapsed
        // time is not reset.
        if (!this.running) {
            this.startMs = SystemClock.elapsedRealtime();
            this.running = true;
        }
    }

    @Override
    public final PlaybackSpeed getConfig() {
        return this.speed;
    }
}
