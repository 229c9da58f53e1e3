// Stand-in for the AppLovin SDK's full-screen video ad presenter under its obfuscated name
// com.applovin.impl.adview.activity.video.e_2 (the base of VideoAdTrackingPresenter), which the first commit does not
// hold: the ad display engine of activity.b.f_2 under this package's names, with a player that plays nothing (it stays
// at 0) and the video's end kept as F.
package com.applovin.impl.adview.activity.video;

import android.app.Activity;

import com.applovin.impl.sdk.n_2;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class e_2 extends com.applovin.impl.adview.activity.b.f_2 {

    /** The video player: none plays in this build, so its length (H) and position (I) stay 0. */
    public static class VideoPlayer {
        public long H() {
            return 0L;
        }

        public long I() {
            return 0L;
        }
    }

    /** The player (in place of the base's view v, which is not made). */
    protected final VideoPlayer v = new VideoPlayer();
    /** Whether the video has ended. */
    protected boolean F;

    public e_2(final com.applovin.impl.sdk.ad.e_2 ad, final Activity viewHost, final n_2 sdk,
               final AppLovinAdClickListener clickListener, final AppLovinAdDisplayListener displayListener,
               final AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, viewHost, sdk, clickListener, displayListener, videoPlaybackListener);
    }

    @Override
    public void A() {
        super.A();
        F = false;
    }

    @Override
    public void c() {
        super.c();
        F = true;
    }

    /** The percentage of the video played. */
    public int F() {
        return B();
    }
}
