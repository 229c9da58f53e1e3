/*
 * One shared instance reads the system wall clock and the boot-relative clock. The private
 * constructor keeps INSTANCE, also returned by getInstance, the only one.
 */
package app.time;

import android.os.SystemClock;

/** The device's clocks. */
public final class DefaultClock implements Clock {
    public static final DefaultClock INSTANCE = new DefaultClock();

    private DefaultClock() {
    }

    public static DefaultClock getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
