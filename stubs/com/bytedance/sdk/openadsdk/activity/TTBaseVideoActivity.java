// Stands in for the Pangle SDK's reward and full-screen video page (com.bytedance.sdk.openadsdk.activity), not in the
// project: the ad network is absent (no fill), so no page is ever started; a page answers from the fields it holds.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.view.View;

public class TTBaseVideoActivity extends Activity {

    /** The tag the page's events are reported under. */
    public String eventTag;
    protected boolean rewardVideo;
    protected boolean hideWebView;
    protected boolean showSkip;
    protected boolean playableActive;
    protected int lastEvent;
    protected View clickedRewardBar;
    protected boolean playEndWithoutExtra;
    protected boolean rewardBarReported;
    private boolean foreground;

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    protected void onPause() {
        foreground = false;
        super.onPause();
    }

    /** Whether the page is in front, between its onResume and onPause. */
    public boolean isForeground() {
        return foreground;
    }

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

    /** Takes a click on the page's reward bar (the click handler has reported it): the page holds the bar clicked. */
    public void onRewardBarClick(View view) {
        clickedRewardBar = view;
    }

    // Two of the page's checks that the click handler reads under their minified names (which ones is not known):
    // o() drops the play-end report's extra data, p() adds the reward bar's value to the show report.
    public boolean o() {
        return playEndWithoutExtra;
    }

    public boolean p() {
        return rewardBarReported;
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
