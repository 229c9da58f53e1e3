/*
 * Rate-limits frame dispatch. maybeDispatch posts a TaskRunner2 for the frame to the main thread
 * only when the surface timestamp differs from the last dispatched one by at least intervalNanos,
 * which comes from the frameIntervalMs flag. The first frame always passes.
 */
package app.core2;

import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

import app.remote2.AdSdk;
import app.util.WebUtils;

public final class FrameThrottle {
    public boolean first;
    public long lastTimestamp;
    public final long intervalNanos;

    public FrameThrottle() {
        LongPreference longPreference = ConfigKeys.frameIntervalMs;
        this.intervalNanos = TimeUnit.MILLISECONDS.toNanos(((Long) AdSdk.instance.flags.get(longPreference)).longValue());
        this.first = true;
    }

    public final void maybeDispatch(SurfaceTexture surface, NonnullDefault frame) {
        if (frame == null) {
            return;
        }
        long ts = surface.getTimestamp();
        boolean canDispatch = true;
        // Math.abs counts a timestamp that moves backwards as well. For example, with a 100 ms
        // interval, frames at 0 ms and 50 ms: the second is dropped.
        if (!this.first && Math.abs(ts - this.lastTimestamp) < this.intervalNanos) {
            canDispatch = false;
        }
        if (!canDispatch) {
            return;
        }
        this.first = false;
        this.lastTimestamp = ts;
        WebUtils.mainThreadHandler.post(new TaskRunner2(frame, 3));
    }
}
