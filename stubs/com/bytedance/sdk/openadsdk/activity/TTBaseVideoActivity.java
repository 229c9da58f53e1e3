// Stands in for the Pangle SDK's base video ad page (com.bytedance.sdk.openadsdk.activity), not in the project, nor
// are the reward and full-screen video pages that extend it: the ad network is absent (no fill), so no such page ever
// opens. It declares what the page's helpers (component.reward) call on it; each page type answers for itself.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.view.View;

public abstract class TTBaseVideoActivity extends Activity {

    /** The tag the page reports its ad's events under. */
    public String eventTag;

    /** Whether the page shows a reward video (rather than a full-screen video). */
    public abstract boolean isRewardVideo();

    /** The page's answer to a click on its reward bar. */
    public abstract void onRewardBarClick(View view);

    // Two of the page's checks that the click handler reads under their minified names (which ones is not known):
    // o() drops the play-end report's extra data, p() adds the reward bar's value to the show report.
    public abstract boolean o();

    public abstract boolean p();
}
