// Stand-in for the app's analytics client (the event logger over Firebase Analytics): analytics is a service that
// is absent here, so an event is taken and dropped. No network call.
package app.analytics;

import android.os.Bundle;

public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker get() {
        return INSTANCE;
    }

    /** Logs the event name with its parameters (may be null). */
    public void track(String name, Bundle params) {
    }
}
