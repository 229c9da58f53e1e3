/*
 * Runnable that, when run, removes two entries from a captured Bundle, passes the rest through the
 * tracker's parameter sanitizer, and logs a screen view built from the two ResourceInfo values and
 * the timestamp. All inputs are fixed at construction, so the task can be queued and run later.
 */
package app.measurement;

import android.os.Bundle;

import app.strings.StringDecoder;

public final class ConditionalUpdateTask implements Runnable {
    public final ScreenTracker service;
    public final Bundle bundle;
    public final ResourceInfo first;
    public final ResourceInfo second;
    public final long timestamp;

    /**
     * Stores references only and does not copy the Bundle, so any change made to it before run()
     * is seen by the task.
     */
    public ConditionalUpdateTask(ScreenTracker service, Bundle bundle, ResourceInfo first, ResourceInfo second, long timestamp) {
        this.service = service;
        this.bundle = bundle;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ScreenTracker tracker = this.service;
        Bundle bundle = this.bundle;
        ResourceInfo first = this.first;
        ResourceInfo second = this.second;
        long timestamp = this.timestamp;
        // These removals change the caller's Bundle in place. They happen before sanitizeParams
        // reads it, so neither entry reaches the logged parameters.
        bundle.remove(StringDecoder.decode("", ""));
        bundle.remove(StringDecoder.decode("", ""));
        // logScreenView receives the sanitized result rather than the original bundle, together
        // with the fixed flag true.
        tracker.logScreenView(first, second, timestamp, true, tracker.context.getUtils().sanitizeParams(null, StringDecoder.decode("", ""), bundle, null, false));
    }
}
