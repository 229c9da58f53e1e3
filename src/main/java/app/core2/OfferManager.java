package app.core2;

import android.content.Context;

/** The application context, SDK version info, session id and stats reporter that FactoryProvider2 (kind 1) hands on. */
public class OfferManager {
    public final Context context;
    public final AdConfig config;
    public final String sessionId;
    public final StatsReporter statsReporter;

    public OfferManager(Context context, AdConfig config, String sessionId, StatsReporter statsReporter) {
        this.context = context;
        this.config = config;
        this.sessionId = sessionId;
        this.statsReporter = statsReporter;
    }
}
