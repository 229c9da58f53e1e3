// Stands in for the ads SDK's tracking-ping sender (the click and impression URLs an ad names).
// The ad network is absent here: there are no ad URLs to report to, so each ping is dropped without a network call.
package app.core2;

import android.content.Context;

public class FrameSender {

    public FrameSender(Context context, ListeningExecutorService executor, FrameClock clock, StatsReporter reporter) {
    }

    /** Would request url; with no ad service there is nothing to tell, so it is dropped. */
    public void ping(String url, Object eventLogger) {
    }
}
