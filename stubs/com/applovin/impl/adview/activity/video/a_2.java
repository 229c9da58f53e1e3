// Stand-in for the AppLovin SDK's full-screen ad presenter under its obfuscated name
// com.applovin.impl.adview.activity.video.a_2 (the base of VideoAdPresenter), which the first commit does not hold: the
// ad display engine. It holds the ad, the SDK, its logger, the host activity, the ad's web view (which loads nothing
// remote in this build) and its close button, and keeps the display's state; the ad service behind it is absent, so
// nothing is reported.
package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.adview.d_2;
import com.applovin.impl.adview.m_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class a_2 {

    protected final com.applovin.impl.sdk.ad.e_2 a;
    protected final n_2 b;
    protected final v_2 c;
    protected final Activity e;
    /** The ad's web view. */
    protected final d_2 f;
    /** The close button. */
    protected final m_2 g;
    /** The view shown over the ad once it may be closed: none in this build. */
    protected View h;
    /** When the close button showed (elapsed realtime). */
    protected long j;
    protected final AppLovinAdClickListener clickListener;
    protected final AppLovinAdDisplayListener displayListener;
    protected final AppLovinAdVideoPlaybackListener videoPlaybackListener;
    /** When the reward is due, in milliseconds from the start; -1 while unset. */
    protected long rewardDelayMillis = -1L;
    /** Whether the ad is muted. */
    protected boolean muted;
    /** Whether the ad's view is hidden. */
    protected boolean viewHidden;
    /** When the ad showed (elapsed realtime). */
    protected long displayStartMillis;
    /** Whether the ad was dismissed. */
    protected boolean hidden;

    public a_2(final com.applovin.impl.sdk.ad.e_2 ad, final Activity viewHost, final n_2 sdk,
               final AppLovinAdClickListener clickListener, final AppLovinAdDisplayListener displayListener,
               final AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        this.a = ad;
        this.b = sdk;
        this.c = sdk.J();
        this.e = viewHost;
        this.f = new d_2(new com.applovin.impl.adview.e_2(this, sdk), sdk, viewHost);
        this.g = new m_2(viewHost);
        this.g.setVisibility(View.GONE);
        this.clickListener = clickListener;
        this.displayListener = displayListener;
        this.videoPlaybackListener = videoPlaybackListener;
    }

    /** Shows the ad in the container. */
    public void a(final ViewGroup container) {
    }

    public void a() {
    }

    public void a(final long value) {
    }

    public void b() {
    }

    /** Shows the ad where it was laid out. */
    public void d() {
    }

    public void e() {
    }

    /** Dismisses the ad. */
    public void h() {
        hidden = true;
    }

    /** Reports how much of the ad was seen. */
    public void m() {
    }

    /** Whether the ad counts as watched. */
    public boolean r() {
        return true;
    }

    public boolean s() {
        return false;
    }

    /** The ad may be closed. */
    public void w() {
        j = SystemClock.elapsedRealtime();
    }

    /** Works out when the reward is due. */
    public void u() {
    }

    /** Whether the ad is rewarded. */
    public boolean t() {
        return a.getType() == AppLovinAdType.INCENTIVIZED || a.getType() == AppLovinAdType.AUTO_INCENTIVIZED;
    }

    /** The ad is showing. */
    public void v() {
        displayStartMillis = SystemClock.elapsedRealtime();
    }

    /** Hides or shows the ad's view. */
    public void a(final boolean hide) {
        viewHidden = hide;
        f.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    /** Runs the script in the ad's page after the delay. */
    public void a(final String script, final long delayMillis) {
        f.postDelayed(new Runnable() {
            @Override
            public void run() {
                f.evaluateJavascript(script, null);
            }
        }, delayMillis);
    }

    /** Shows the view after the delay (seconds), then runs the step. */
    public void a(final View view, final float delaySeconds, final Runnable shown) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
                shown.run();
            }
        }, (long) (delaySeconds * 1000f));
    }

    /** Sets whether the ad starts muted. */
    public void b(final boolean muted) {
        this.muted = muted;
    }

    /** Sets the reward due after the delay (milliseconds). */
    public void b(final long delayMillis) {
        rewardDelayMillis = delayMillis;
    }

    /** Reports the ad's end (percent viewed, whether dismissed early, whether watched, the time): the ad service is absent. */
    public void a(final int percentViewed, final boolean dismissedEarly, final boolean watched, final long time) {
    }
}
