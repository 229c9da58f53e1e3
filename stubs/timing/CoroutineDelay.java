// Stands in for the trace helper of Play services' ads, which times a piece of ad work (8: signal collection) for
// the latency reports the ad service samples. That report service is absent: the trace keeps its times and goes nowhere.
package timing;

import android.content.Context;
import android.os.SystemClock;

import app.core2.Tag;

public final class CoroutineDelay {
    private CoroutineDelay() {
    }

    public static Tag create(Context context, int type) {
        return new Tag() {
            private long startMs;
            private long durationMs;
            private boolean success;

            @Override
            public void start() {
                this.startMs = SystemClock.elapsedRealtime();
            }

            @Override
            public void end(boolean success) {
                this.durationMs = SystemClock.elapsedRealtime() - this.startMs;
                this.success = success;
            }
        };
    }
}
