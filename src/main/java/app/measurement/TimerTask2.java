package app.measurement;

import android.os.SystemClock;

/** Fires an hour after the engagement timer last recorded: records the time engaged since then. */
public final class TimerTask2 extends DelayedTask2 {
    public final EventTimer2 timer;

    public TimerTask2(EventTimer2 timer, AppComponents components) {
        super(components);
        this.timer = timer;
    }

    @Override
    public final void execute() {
        this.timer.recordElapsed(false, false, SystemClock.elapsedRealtime());
    }
}
