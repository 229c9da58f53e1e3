// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinSdkSettings, which the first commit does not hold: the
// publisher's SDK settings, here at their defaults (no extra parameters, not muted, no creative debugger, no ad units
// to initialise).
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLovinSdkSettings {

    private final Map<String, String> extraParameters = new HashMap<>();
    private final List<String> initializationAdUnitIds = new ArrayList<>();
    private boolean muted;
    private boolean creativeDebuggerEnabled;

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isCreativeDebuggerEnabled() {
        return creativeDebuggerEnabled;
    }

    public List<String> getInitializationAdUnitIds() {
        return initializationAdUnitIds;
    }
}
