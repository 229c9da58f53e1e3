// Stand-in for the AppLovin SDK's event reports to its servers (com.applovin.impl.sdk), not in the project.
// The servers are absent in this build: a report is dropped, no network call is made.
package com.applovin.impl.sdk;

import android.os.Bundle;

public class EventReporter {

    public void report(final Bundle parameters, final String event) {
    }

    /** Reports the app's opening: dropped, as every report is. */
    public void maybeTrackAppOpenEvent() {
    }
}
