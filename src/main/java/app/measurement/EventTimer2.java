/*
 * Measures engagement time between calls, tracking two marks on the elapsed-realtime scale. Each
 * call stores the current wall-clock time as the last pause time. Gaps of a second or more, or an
 * interactive call, log the elapsed time and reset the hourly resume task.
 */
package app.measurement;

import android.os.Bundle;
import android.os.SystemClock;

import app.expr.ServiceHolder;
import app.text.StringDecoder;

import java.util.Objects;

public final class EventTimer2 {
    public long lastTime;
    public long lastPauseTime;
    public final TimerTask2 resumeTask;
    public final MainThreadDispatcher owner;

    public EventTimer2(MainThreadDispatcher scope) {
        this.owner = scope;
        this.resumeTask = new TimerTask2(this, scope.context);
        Objects.requireNonNull(scope.context.clock);
        long now = SystemClock.elapsedRealtime();
        // Both marks start at the same instant, so the first delta counts from construction.
        this.lastTime = now;
        this.lastPauseTime = now;
    }

    public final boolean recordElapsed(boolean interactive, boolean isPause, long now) {
        this.owner.checkStarted();
        this.owner.checkOnWorkerThread();
        ServiceHolder.connect();
        long delta;
        // With the debug flag on, the pause time is saved only when consent is granted; with it
        // off, it is always saved.
        if (this.owner.context.measurementHelper.getBooleanFlag(null, ConfigRegistry.debugFlag)) {
            if (this.owner.context.isConsentGranted()) {
                LongPreference pref = this.owner.context.getSettingsHelper().lastPause;
                Objects.requireNonNull(this.owner.context.clock);
                pref.setValue(System.currentTimeMillis());
            }
        } else {
            LongPreference pref = this.owner.context.getSettingsHelper().lastPause;
            Objects.requireNonNull(this.owner.context.clock);
            pref.setValue(System.currentTimeMillis());
        }
        delta = now - this.lastTime;
        // For example, with lastTime 5000 and now 5600, a non-interactive call gives 600, which is
        // under 1000, so it returns false and leaves both marks unchanged.
        if (interactive || delta >= 1000) {
            // On a non-pause call the reported delta counts from lastPauseTime instead, and that
            // mark moves forward; pause calls leave it as it is.
            if (!isPause) {
                delta = now - this.lastPauseTime;
                this.lastPauseTime = now;
            }
            this.owner.context.getLogger().verboseLogger.log(StringDecoder.decode("", ""), delta);
            Bundle eventParams = new Bundle();
            eventParams.putLong(StringDecoder.decode("", ""), delta);
            boolean enableSessionExtensions = this.owner.context.measurementHelper.isConfigured();
            EventParamValidator.addUserPropertyToBundle(this.owner.context.getMetricsManager().getCurrentScreen(!enableSessionExtensions), eventParams, true);
            // Pause calls still update lastTime and reschedule below, but they log no event.
            if (!isPause) {
                this.owner.context.getActivityTracker().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), eventParams);
            }
            this.lastTime = now;
            this.resumeTask.cancel();
            // Cancelling first keeps a single pending resume task, due one hour (3,600,000 ms)
            // from now.
            this.resumeTask.schedule(3600000L);
            return true;
        }
        this.owner.context.getLogger().verboseLogger.log(StringDecoder.decode("", ""), delta);
        return false;
    }
}
