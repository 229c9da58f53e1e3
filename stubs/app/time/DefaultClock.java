// Stands in for Play services' DefaultClock: the wall clock and the elapsed-time clock of the device.
package app.time;

import android.os.SystemClock;

public final class DefaultClock {
    public static final DefaultClock INSTANCE = new DefaultClock();

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
