package com.ralnevan.insight.anr;

import android.os.Handler;
import android.os.Looper;

import com.ralnevan.insight.runtime.Scheduler;

/**
 * Pings the main thread every few seconds; when a ping is still waiting at the next check, the main thread is
 * blocked and the reporter samples an ANR.
 */
public class AnrWatchdog implements Runnable {
    private static final long CHECK_INTERVAL = 5000L;

    private final AnrReporter reporter;
    private final Scheduler scheduler = new Scheduler("insight-anr");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean answered = true;
    private volatile boolean paused;
    private volatile boolean stopped;

    private final Runnable ping = new Runnable() {
        @Override
        public void run() {
            answered = true;
        }
    };

    public AnrWatchdog(AnrReporter reporter) {
        this.reporter = reporter;
        scheduler.postDelayed(this, CHECK_INTERVAL);
    }

    @Override
    public void run() {
        if (stopped) {
            return;
        }
        if (!paused) {
            if (!answered) {
                reporter.markAnrStart();
                reporter.trigger();
            }
            answered = false;
            mainHandler.post(ping);
        }
        scheduler.postDelayed(this, CHECK_INTERVAL);
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        stopped = true;
        scheduler.getHandler().removeCallbacks(this);
    }
}
