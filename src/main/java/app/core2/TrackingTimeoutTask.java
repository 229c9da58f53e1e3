package app.core2;

/** Keeps the view walk going: while its handler is set, posts a walk now and itself again 200 ms later. */
public final class TrackingTimeoutTask implements Runnable {
    @Override
    public final void run() {
        if (ImpressionTracker2.handler != null) {
            ImpressionTracker2.handler.post(ImpressionTracker2.firstRunnable);
            ImpressionTracker2.handler.postDelayed(ImpressionTracker2.secondRunnable, 200);
        }
    }
}
