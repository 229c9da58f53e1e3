// Stand-in for the AppLovin SDK's tracker of the mediated networks it started (part of com.applovin.impl.sdk), which
// the first commit does not hold. No network's adapter ships in this build, so none is tracked.
package com.applovin.impl.sdk;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

public class NetworkTracker {

    public JSONObject getTrackerState() {
        return new JSONObject();
    }

    public Map<String, Object> getTrackedNetworks() {
        return Collections.emptyMap();
    }
}
