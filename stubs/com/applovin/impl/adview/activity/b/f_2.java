// Stand-in for the AppLovin SDK's full-screen video ad presenter under its obfuscated name
// com.applovin.impl.adview.activity.b.f_2 (the base of the VAST presenter com.applovin.impl.adview.activity.b.d_2 and of
// activity.video.e_2), which the first commit does not hold: the ad display engine. It holds the ad, the SDK, its logger, its listeners and the
// video's state, with a VideoView that is handed no video; the engine's other views are absent in this build, so
// nothing is shown and nothing plays. Its steps keep the video's state.
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.applovin.impl.adview.j_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class f_2 {

    protected final com.applovin.impl.sdk.ad.e_2 a;
    protected final n_2 b;
    protected final v_2 c;
    protected final Activity e;
    /** The ad's view and the engine's views (skip, close, progress, mute, companion image): none is made. */
    protected View f;
    protected View v;
    protected View w;
    protected View x;
    protected View y;
    protected View z;
    protected ImageView A;
    /** The video's view: it is handed no video, so its position stays 0. */
    protected final VideoView u;
    protected final j_2 B = new j_2();
    /** Whether the video is muted. */
    protected boolean C;
    /** The video's length in milliseconds. */
    protected long D;
    /** Whether the video has ended. */
    protected boolean E;
    protected final AppLovinAdClickListener clickListener;
    protected final AppLovinAdDisplayListener displayListener;
    protected final AppLovinAdVideoPlaybackListener videoPlaybackListener;
    /** When the reward is due, in milliseconds from the start; -1 while unset. */
    protected long rewardDelayMillis = -1L;
    /** Whether the ad was dismissed. */
    protected boolean hidden;

    public f_2(final com.applovin.impl.sdk.ad.e_2 ad, final Activity viewHost, final n_2 sdk,
               final AppLovinAdClickListener clickListener, final AppLovinAdDisplayListener displayListener,
               final AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        this.a = ad;
        this.b = sdk;
        this.c = sdk.J();
        this.e = viewHost;
        this.u = new VideoView(viewHost);
        this.clickListener = clickListener;
        this.displayListener = displayListener;
        this.videoPlaybackListener = videoPlaybackListener;
        this.C = com.applovin.impl.sdk.utils.Utils.isVideoMutedInitially(sdk);
    }

    /** The video starts. */
    public void A() {
        E = false;
    }

    /** The ad is clicked at the point. */
    public void a(final PointF point) {
    }

    /** Shows the ad in the container: the engine's views are absent, so nothing is added. */
    public void a(final ViewGroup container) {
    }

    /** The video completes. */
    public void c() {
        E = true;
    }

    /** The video's length is known (milliseconds). */
    public void c(final long lengthMillis) {
        D = lengthMillis;
    }

    /** The video fails to play: the ad is dismissed. */
    public void c(final String message) {
        h();
    }

    /** Shows the ad where it was laid out. */
    public void d() {
    }

    /** The presenter stops. */
    public void e() {
        B.c();
    }

    /** The host pauses. */
    public void f() {
    }

    /** The host resumes. */
    public void g() {
    }

    /** Dismisses the ad. */
    public void h() {
        B.c();
        hidden = true;
    }

    /** Works out when the reward is due. */
    public void u() {
    }

    /** Buffering starts. */
    public void x() {
    }

    /** Buffering ends. */
    public void y() {
    }

    /** The mute button is pressed. */
    public void z() {
        C = !C;
    }

    /** The percentage of the video played. */
    public int B() {
        return D > 0 ? (int) Math.min(100L, u.getCurrentPosition() * 100L / D) : 0;
    }

    /** Whether the video was watched to its end. */
    public boolean r() {
        return E;
    }

    /** Sets the reward due after the delay (milliseconds). */
    public void b(final long delayMillis) {
        rewardDelayMillis = delayMillis;
    }
}
