package app.core2;

import android.content.Context;

/**
 * Sends an ad's tracking pings (the click and impression URLs it names). The ad service is absent here, so no
 * ping leaves the device.
 */
public class FrameSender {

    public FrameSender(Context context, ListeningExecutorService executor, FrameClock clock, StatsReporter reporter) {
    }

    /** Would request url; with no ad service there is nothing to tell, so it is dropped. */
    public void ping(String url, Object eventLogger) {
    }
}
