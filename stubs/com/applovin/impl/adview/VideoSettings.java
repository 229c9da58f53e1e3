// Stand-in for the AppLovin SDK class com.applovin.impl.adview.VideoSettings, which the first commit does not hold: how a
// video ad's companion may be toggled by a tap on the video (whether, and the fade's length in milliseconds).
package com.applovin.impl.adview;

public class VideoSettings {

    private final boolean companionToggleEnabled;
    private final long companionToggleDuration;

    public VideoSettings(final boolean companionToggleEnabled, final long companionToggleDuration) {
        this.companionToggleEnabled = companionToggleEnabled;
        this.companionToggleDuration = companionToggleDuration;
    }

    public boolean isCompanionToggleEnabled() {
        return companionToggleEnabled;
    }

    public long getCompanionToggleDuration() {
        return companionToggleDuration;
    }
}
