package com.bytedance.sdk.openadsdk.tracking.impression;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.lang.ref.WeakReference;

/**
 * Watches one ad view until its impression counts, then reports it once. A viewability-tracked ad counts when at
 * least half of it stays on screen for a second (check type 1); any other ad counts once any of it is on screen
 * (check type 2).
 */
public class ViewTracker {

    private static final long INTERVAL_MILLIS = 100L;
    private static final long VISIBLE_MILLIS = 1000L;
    private static final float VISIBLE_PERCENT = 50F;

    private final int id;
    private final boolean trackable;
    private final AdModel adModel;
    private volatile WeakReference<View> viewRef;
    private volatile int code;
    private volatile long visibleSince;
    private volatile boolean finished;
    private volatile boolean released;

    private ViewTracker(boolean trackable, int id, View view, AdModel adModel, int code) {
        this.trackable = trackable;
        this.id = id;
        this.viewRef = new WeakReference<>(view);
        this.adModel = adModel;
        this.code = code;
    }

    public static ViewTracker create(boolean trackable, Integer key, View view, AdModel adModel, int code) {
        return new ViewTracker(trackable, key, view, adModel, code);
    }

    public int getId() {
        return id;
    }

    public long getInterval() {
        return INTERVAL_MILLIS;
    }

    /** 1: wait for a viewable impression, 2: for any exposure, 0: nothing more to check. */
    public int getCheckType() {
        if (released || finished) {
            return 0;
        }
        return trackable ? 1 : 2;
    }

    public void setView(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void start() {
        TrackerScheduler.scheduleTracker(this);
    }

    /** The reason code changed (the ad was shown again): checks from now on report with it. */
    public void update(int code) {
        this.code = code;
        if (!finished && !released) {
            TrackerScheduler.scheduleTracker(this);
        }
    }

    public void release() {
        released = true;
        viewRef.clear();
    }

    public boolean isFinished() {
        return finished || released;
    }

    public boolean shouldContinue() {
        return !isFinished() && viewRef.get() != null;
    }

    public void checkVisibility() {
        float percent = visiblePercent();
        if (percent < VISIBLE_PERCENT) {
            visibleSince = 0L;
            return;
        }
        long now = System.currentTimeMillis();
        if (visibleSince == 0L) {
            visibleSince = now;
        } else if (now - visibleSince >= VISIBLE_MILLIS) {
            report(1, percent);
        }
    }

    public void checkExposure() {
        float percent = visiblePercent();
        if (percent > 0F) {
            report(2, percent);
        }
    }

    private void report(int trackType, float percent) {
        finished = true;
        ImpressionReporter.reportImpression(adModel, new TrackParams(trackable ? 1 : 2, trackType, percent), code);
    }

    /** How much of the view is on screen, 0..100. */
    private float visiblePercent() {
        View view = viewRef.get();
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return 0F;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return 0F;
        }
        return 100F * visible.width() * visible.height() / ((float) view.getWidth() * view.getHeight());
    }
}
