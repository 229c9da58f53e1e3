/*
 * Tracks per-playback event timing against a PlaybackSession clock. recordEvent runs under lock.
 * On the first event it seeds sampleCount from the clock version, or -1 when now minus the clock's
 * getDuration() exceeds the statsWindowMs flag. For each event not marked by an extras value of 1,
 * it then increments windowCount and sampleCount and records the delay since the clock's
 * getFrameCount(). release takes one off both counters when DEFAULT_PLAYBACK_PARAMS resolves to
 * true.
 */
package app.core2;

import android.os.BaseBundle;

import java.util.Objects;

import ads.webview.AdServices;
import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import app.util.PlaybackSession;
import javax.annotation.concurrent.GuardedBy;

public final class FrameStats {
    public final String name;
    public final PlaybackSession clock;
    /**
     * -1 means no event has been seen yet.
     */
    public long firstTimestamp = -1;
    public long lastTimestamp = -1;
    @GuardedBy("lock")
    public int windowCount = -1;
    public int sampleCount = -1;
    public long lastDelay = 0;
    public final Object lock = new Object();
    @GuardedBy("lock")
    public int pendingCount = 0;
    @GuardedBy("lock")
    public int activeCount = 0;

    public FrameStats(String playbackId, PlaybackSession playbackClock) {
        this.name = playbackId;
        this.clock = playbackClock;
    }

    public final void recordEvent(AdRequestParcel event, long timestamp) {
        synchronized (this.lock) {
            long frameCount = this.clock.getDuration();
            Objects.requireNonNull(AdServices.instance.clock);
            long now = System.currentTimeMillis();
            // On the first event both timestamps are set. Afterwards only firstTimestamp changes,
            // so lastTimestamp keeps the first event's time.
            if (this.lastTimestamp == -1) {
                if ((now - frameCount) > ((Long) AdSdk.instance.flags.get(ConfigKeys.statsWindowMs)).longValue()) {
                    this.sampleCount = -1;
                } else {
                    this.sampleCount = this.clock.getVersion();
                }
                this.lastTimestamp = timestamp;
                this.firstTimestamp = timestamp;
            } else {
                this.firstTimestamp = timestamp;
            }
            BaseBundle extras = event.extras;
            // Events whose extras hold 1 under this key are skipped after the timestamps update. A
            // missing key reads as the default 2, so that event is counted.
            if (extras != null && extras.getInt(StringTable.Decoder.decode("", ""), 2) == 1) {
                return;
            }
            int windows = this.windowCount + 1;
            this.windowCount = windows;
            int samples = this.sampleCount + 1;
            this.sampleCount = samples;
            // samples is 0 only when sampleCount was -1; then the delay resets to 0 and the clock
            // is stamped with now. For example, with version 4, samples becomes 5 and lastDelay is
            // now minus getFrameCount().
            if (samples == 0) {
                this.lastDelay = 0L;
                this.clock.setTimestamp(now);
            } else {
                this.lastDelay = now - this.clock.getFrameCount();
            }
        }
    }

    public final void release() {
        // The counters change only when this flag resolves true.
        if (((Boolean) Defaults2.DEFAULT_PLAYBACK_PARAMS.resolve()).booleanValue()) {
            synchronized (this.lock) {
                int windows = this.windowCount - 1;
                this.windowCount = windows;
                int samples = this.sampleCount - 1;
                this.sampleCount = samples;
            }
        }
    }
}
