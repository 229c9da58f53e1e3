package app.core2;

import android.os.SystemClock;

public final class ElapsedClock implements PositionTracker {
    public final HandlerFactory source;
    public AdResponse speed;
    public long baseMs;
    public long startMs;
    public boolean running;

    @Override
    public final long getPosition() {
        long j2 = this.baseMs;
        if (this.running) {
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startMs;
            AdResponse current = this.speed;
            j2 += current.speed == 1.0f ? MediaUtil.msToUs(elapsedRealtime) : elapsedRealtime * current.scaledUsPerMs;
        }
        return j2;
    }

    public ElapsedClock(HandlerFactory handlerFactory) {
        this.source = handlerFactory;
        this.speed = AdResponse.DEFAULT;
    }

    public final void setBase(long j) {
        this.baseMs = j;
        if (this.running) {
            this.startMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void setCallback(AdResponse adResponse) {
        if (this.running) {
            setBase(getPosition());
        }
        this.speed = adResponse;
    }

    public final void start() {
        if (!this.running) {
            this.startMs = SystemClock.elapsedRealtime();
            this.running = true;
        }
    }

    @Override
    public final AdResponse getConfig() {
        return this.speed;
    }
}
