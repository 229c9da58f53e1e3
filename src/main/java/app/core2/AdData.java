package app.core2;

/**
 * A loaded ad as the view showing it keeps it: the ad server's configuration it answers, the refresh interval it
 * asks for (seconds, 0 for none), the service proxy its events go to, and the reporter told how long it was shown
 * when it closes.
 */
public class AdData {
    public final RemoteConfig2 response;
    public final int refreshInterval;
    public final AdServiceProxy2 serviceProxy;
    public final CloseReporter closeReporter = new CloseReporter();

    public AdData(RemoteConfig2 response, int refreshInterval, AdServiceProxy2 serviceProxy) {
        this.response = response;
        this.refreshInterval = refreshInterval;
        this.serviceProxy = serviceProxy;
    }

    /** Lets go of what the ad holds when another ad takes its place. */
    public void clearState() {
        destroy();
    }

    public void destroy() {
    }

    /**
     * Told how long the ad was shown and why it closed. The figures go to the ad SDK's trace reporting, which this
     * build does not carry (a stand-in): the last report is kept and nothing is sent.
     */
    public static final class CloseReporter {
        public long shownMillis = -1;
        public int reason;

        public final void report(long shownMillis, int reason) {
            this.shownMillis = shownMillis;
            this.reason = reason;
        }
    }
}
