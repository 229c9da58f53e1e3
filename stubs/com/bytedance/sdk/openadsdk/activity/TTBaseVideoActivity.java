// Stands in for the Pangle SDK's reward and full-screen video page (com.bytedance.sdk.openadsdk.activity), not in the
// project: the ad network is absent (no fill), so no page is ever started; a page answers from the fields it holds.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTBaseVideoActivity extends Activity {

    /** The tag the page's events are reported under. */
    public String eventTag;
    protected boolean rewardVideo;
    protected boolean hideWebView;
    protected boolean showSkip;
    protected boolean playableActive;
    protected int lastEvent;

    public boolean isRewardVideo() {
        return rewardVideo;
    }

    public boolean shouldHideWebView() {
        return hideWebView;
    }

    public boolean shouldShowSkip() {
        return showSkip;
    }

    public boolean isPlayableActive() {
        return playableActive;
    }

    /** Takes an event of the page's ad (its countdown ended, ...); no listener of the absent network hears it. */
    public void notifyEvent(int event) {
        lastEvent = event;
    }

    /** Draws the page again, so its countdown shows the current value. */
    public void updateCountdown() {
        if (getWindow() != null) {
            getWindow().getDecorView().invalidate();
        }
    }
}
