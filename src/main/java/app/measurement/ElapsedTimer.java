/*
 * Records a name and the SystemClock.elapsedRealtime value at construction; construction fails
 * unless the processor's clock is a non-null DefaultClock, because of the cast and null check.
 */
package app.measurement;

import android.os.SystemClock;

import java.util.Objects;
import app.time.DefaultClock;

public final class ElapsedTimer {
    public final String name;
    public long startTime;

    public ElapsedTimer(EventProcessor eventEmitter2, String str) {
        this.name = str;
        Objects.requireNonNull((DefaultClock) eventEmitter2.getClock());
        this.startTime = SystemClock.elapsedRealtime();
    }
}
