// Stands in for the ads SDK's tracking-ping sender (the click and impression URLs an ad names).
// The ad network is absent here: there are no ad URLs to report to, so each ping is dropped without a network call.
package app.core2;

import android.content.Context;

public class FrameSender {
    /** The context that the pings' traces are made for. */
    public final Context sessionId;
    /** Turns a ping's URL into its trace's payload. */
    public final PingEncoder encoder = new PingEncoder();
    /** Where a ping's finished trace goes: the trace service is absent, so it is dropped. */
    public final TraceDispatcher dispatcher = new TraceDispatcher();

    public FrameSender(Context context, ListeningExecutorService executor, FrameClock clock, StatsReporter reporter) {
        this.sessionId = context;
    }

    /** Would request url; with no ad service there is nothing to tell, so it is dropped. */
    public void ping(String url, Object eventLogger) {
    }

    public static final class PingEncoder {
        /** The payload of a ping's trace: the URL pinged. */
        public String encode(String url) {
            return url;
        }
    }

    public static final class TraceDispatcher {
        /** Would send the trace; the trace service is absent, so it is dropped. */
        public void dispatch(EventBuilder trace) {
        }
    }
}
