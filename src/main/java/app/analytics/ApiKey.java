package app.analytics;

import model.ResultBase;

/** The native crash-report component that DeferredAnalytics stands in for until it is available. */
public interface ApiKey {
    ConsentSettings getValue(String name);

    boolean isReady();

    void logEvent(String eventName, String eventValue, long eventTime, ResultBase params);

    boolean isAvailable(String name);
}
