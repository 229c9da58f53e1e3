/*
 * Drives playback of a video ad built on f_2 and reports its tracking events. The constructor
 * casts the ad info to a_2. If F.aQ() is true it prepares a hidden clickable image that opens the
 * ad's click destination. It then seeds G with progress events and fires the opening events. Each
 * lifecycle override fires its events through the a(...) overloads, which resolve them via F and
 * send them through m_2.a with the playback second and media URI, and also notifies F.g(). A
 * one-second timer started in a(ViewGroup) drains G as events come due and reports quartile
 * progress until E is set.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.impl.adview.j_2;
import com.applovin.impl.ad.TrackingEvent;
import com.applovin.impl.ad.l_2;
import com.applovin.impl.ad.m_2;
import com.applovin.impl.ad.VastMediaFile;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import utils.UtilsHelper;

public class d_2 extends f_2 {

    /**
     * Progress events not yet fired; the timer removes each event the moment shouldFire accepts
     * it, so the timer sends each one at most once.
     */
    private final Set<TrackingEvent> G = new HashSet<>();

    /**
     * The same object as the constructor's adInfo; the cast throws ClassCastException if that
     * object is not an a_2.
     */
    private final com.applovin.impl.ad.a_2 F;

    public d_2(final com.applovin.impl.sdk.ad.e_2 adInfo,
               final Activity activity,
               final n_2 sdk,
               final AppLovinAdClickListener clickListener,
               final AppLovinAdDisplayListener adDisplayListener,
               final AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(adInfo, activity, sdk, clickListener, adDisplayListener, videoPlaybackListener);

        F = (com.applovin.impl.ad.a_2) adInfo;

        // A is created only when F.aQ() is true, and it stays GONE until a(ViewGroup) shows it
        // after D() checks both conditions again.
        if (F.aQ()) {
            A = new ImageView(activity);
            A.setScaleType(ImageView.ScaleType.FIT_XY);
            A.setClickable(true);
            A.setVisibility(View.GONE);

            A.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null destination the click does nothing: no event is fired and
                    // nothing is opened.
                    final Uri clickDestination = d_2.a(d_2.this).aP().getClicks().getDestination();

                    if (clickDestination != null) {
                        if (v_2.a()) {
                            c.b(UtilsHelper.procTransactStr("", ""), UtilsHelper.procTransactStr("", "") + clickDestination);
                        }

                        d_2.a(d_2.this, com.applovin.impl.ad.a_2.c_2.g);
                        Utils.openUri(activity, clickDestination, sdk);
                    }
                }
            });
        }

        // G must be filled before any progress tick runs, since the timer only reads from this
        // set.
        G.addAll(F.a(com.applovin.impl.ad.a_2.c_2.d, l_2.a));
        a(com.applovin.impl.ad.a_2.c_2.a);

        a(com.applovin.impl.ad.a_2.c_2.d, UtilsHelper.procTransactStr("", ""));

        F.g().d();
    }

    private void C() {
        // Sends every event still in G in one batch, and only when r() is true; A() calls it
        // before deciding how to close.
        if (r() && !G.isEmpty()) {
            if (v_2.a()) {
                c.d(UtilsHelper.procTransactStr("", ""), UtilsHelper.procTransactStr("", "") + G.size() + UtilsHelper.procTransactStr("", ""));
            }
            a(G);
        }
    }

    private boolean D() {
        return A != null && F.aQ();
    }

    /**
     * Static accessors such as this one give the anonymous listener and timer code access to the
     * private F, G and event methods.
     */
    public static com.applovin.impl.ad.a_2 a(d_2 presenter) {
        return presenter.F;
    }

    public static void a(d_2 presenter, com.applovin.impl.ad.a_2.c_2 event) {
        presenter.a(event);
    }

    public static void a(d_2 presenter, Set set) {
        presenter.a(set);
    }

    /**
     * The overloads fill defaults (empty string, error f_2.a) and all end in F.a(event, ad), which
     * yields the set to send.
     */
    private void a(com.applovin.impl.ad.a_2.c_2 event) {
        a(event, com.applovin.impl.ad.f_2.a);
    }

    private void a(com.applovin.impl.ad.a_2.c_2 event, com.applovin.impl.ad.f_2 error) {
        a(event, "", error);
    }

    private void a(com.applovin.impl.ad.a_2.c_2 event, String ad) {
        a(event, ad, com.applovin.impl.ad.f_2.a);
    }

    private void a(com.applovin.impl.ad.a_2.c_2 event, String ad, com.applovin.impl.ad.f_2 error) {
        a(F.a(event, ad), error);
    }

    private void a(Set<TrackingEvent> set) {
        a(set, com.applovin.impl.ad.f_2.a);
    }

    private void a(Set<TrackingEvent> set, com.applovin.impl.ad.f_2 error) {
        // A null or empty set sends nothing and skips reading the position.
        if (set != null && !set.isEmpty()) {
            // Truncated to whole seconds: a position of 12,900 ms is reported as 12.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(u.getCurrentPosition());
            VastMediaFile mediaFile = F.aN();
            Uri uri = mediaFile != null ? mediaFile.getUri() : null;
            if (v_2.a()) {
                c.b(UtilsHelper.procTransactStr("", ""), UtilsHelper.procTransactStr("", "") + set.size() + UtilsHelper.procTransactStr("", "") + set);
            }
            m_2.a(set, seconds, uri, error, b);
        }
    }

    public static Set b(d_2 presenter) {
        return presenter.G;
    }

    @Override
    public void A() {
        C();
        // When m_2.c(F) is false the ad goes straight to h(). When it is true but E is already
        // set, nothing further happens.
        if (m_2.c(F)) {
            if (!E) {
                a(com.applovin.impl.ad.a_2.c_2.e, UtilsHelper.procTransactStr("", ""));

                F.g().i();

                // Registers f with Open Measurement as a friendly obstruction of purpose CLOSE_AD.
                F.g().a(f, Collections.singletonList(new com.applovin.impl.sdk.measurement.d_2(f, FriendlyObstructionPurpose.CLOSE_AD, UtilsHelper.procTransactStr("", ""))));

                super.A();
            }
        } else {
            if (v_2.a()) {
                c.b(UtilsHelper.procTransactStr("", ""), UtilsHelper.procTransactStr("", ""));
            }
            h();
        }
    }

    @Override
    public void a(PointF touchPoint) {
        // The click event and F.g().o() go out before super.a handles the touch.
        a(com.applovin.impl.ad.a_2.c_2.b);
        F.g().o();
        super.a(touchPoint);
    }

    @Override
    public void a(ViewGroup root) {
        super.a(root);
        if (D()) {
            a(com.applovin.impl.ad.a_2.c_2.f);
            Utils.setImageUrl(F.aP().getUri().toString(), A, b);
            A.setVisibility(View.VISIBLE);
        }
        // The timer fires every 1000 ms and keeps running only while b() returns true, meaning E
        // is not set.
        B.a(UtilsHelper.procTransactStr("", ""), TimeUnit.SECONDS.toMillis(1L), new j_2.a_2() {
            @Override
            public void a() {
                long remaining = d_2.this.u.getDuration() - d_2.this.u.getCurrentPosition();
                // Elapsed seconds are D minus the time left. For example, duration 30,000 and
                // position 10,000 leave 20,000; with D at 30,000 that gives 10 seconds.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(d_2.this.D - remaining);
                int percent = d_2.this.B();
                HashSet<TrackingEvent> reached = new HashSet<>();
                // Iterates over a copy so that removing from G inside the loop does not throw
                // ConcurrentModificationException.
                for (TrackingEvent trackingEvent : new HashSet<TrackingEvent>(d_2.b(d_2.this))) {
                    if (trackingEvent.shouldFire(seconds, percent)) {
                        reached.add(trackingEvent);
                        d_2.b(d_2.this).remove(trackingEvent);
                    }
                }
                d_2.a(d_2.this, reached);
                // Below 25 percent nothing is reported. From 25 to 49 f() runs, from 50 to 74 g()
                // runs, and from 75 up h() runs, and the matching call repeats on every tick while
                // percent stays in that range.
                if (percent >= 25 && percent < 50) {
                    d_2.a(d_2.this).g().f();
                } else if (percent >= 50 && percent < 75) {
                    d_2.a(d_2.this).g().g();
                } else if (percent >= 75) {
                    d_2.a(d_2.this).g().h();
                }
            }

            @Override
            public boolean b() {
                return !d_2.this.E;
            }
        });
        // Only non-null views are added, and each one is registered with its own obstruction
        // purpose alongside u.
        ArrayList<com.applovin.impl.sdk.measurement.d_2> list = new ArrayList<>();
        if (v != null)
            list.add(new com.applovin.impl.sdk.measurement.d_2(v, FriendlyObstructionPurpose.OTHER, UtilsHelper.procTransactStr("", "")));
        if (w != null)
            list.add(new com.applovin.impl.sdk.measurement.d_2(w, FriendlyObstructionPurpose.CLOSE_AD, UtilsHelper.procTransactStr("", "")));
        if (z != null)
            list.add(new com.applovin.impl.sdk.measurement.d_2(z, FriendlyObstructionPurpose.OTHER, UtilsHelper.procTransactStr("", "")));
        if (x != null)
            list.add(new com.applovin.impl.sdk.measurement.d_2(x, FriendlyObstructionPurpose.VIDEO_CONTROLS, UtilsHelper.procTransactStr("", "")));
        if (y != null)
            list.add(new com.applovin.impl.sdk.measurement.d_2(y, FriendlyObstructionPurpose.VIDEO_CONTROLS, UtilsHelper.procTransactStr("", "")));
        F.g().a(u, list);
    }

    @Override
    public void c() {
        a(com.applovin.impl.ad.a_2.c_2.d, UtilsHelper.procTransactStr("", ""));
        F.g().n();
        super.c();
    }

    @Override
    public void c(long videoDurationMillis) {
        super.c(videoDurationMillis);
        // The duration is reported in whole seconds, together with whether the video starts muted.
        F.g().a(TimeUnit.MILLISECONDS.toSeconds(videoDurationMillis), Utils.isVideoMutedInitially(b));
    }

    @Override
    public void c(String errorMessage) {
        // Fires the error event with error code f_2.m before F.g() and the superclass see the
        // message.
        a(com.applovin.impl.ad.a_2.c_2.h, com.applovin.impl.ad.f_2.m);
        F.g().a(errorMessage);
        super.c(errorMessage);
    }

    @Override
    public void d() {
        // Reuses the full setup in a(ViewGroup) with a null root, which super.a also receives.
        a((ViewGroup) null);
    }

    @Override
    public void e() {
        // Stops B's timer before the superclass teardown, so no progress tick runs after this
        // point.
        B.c();
        super.e();
    }

    @Override
    public void f() {
        super.f();

        // Fires the c_2.e event once E is set, and c_2.d otherwise.
        a(E ? com.applovin.impl.ad.a_2.c_2.e : com.applovin.impl.ad.a_2.c_2.d, UtilsHelper.procTransactStr("", ""));
        F.g().k();
    }

    @Override
    public void g() {
        super.g();

        a(E ? com.applovin.impl.ad.a_2.c_2.e : com.applovin.impl.ad.a_2.c_2.d, UtilsHelper.procTransactStr("", ""));
        F.g().j();
    }

    @Override
    public void h() {
        // The null check lets h() run even when F is absent, in which case no events fire before
        // super.h().
        if (F != null) {
            a(com.applovin.impl.ad.a_2.c_2.d, UtilsHelper.procTransactStr("", ""));
            a(com.applovin.impl.ad.a_2.c_2.e, UtilsHelper.procTransactStr("", ""));
        }
        super.h();
    }

    @Override
    public void u() {
        // A non-negative F.ad() is used directly. Otherwise the base is videoInfo.b() seconds, or
        // D when that is missing, or 0; F.t() seconds are added when F.af() holds; then the sum is
        // scaled by F.ae() percent. Example: 30 s plus 5 s at 80 gives 35,000 × 0.8 = 28,000 ms.
        if (F.ad() >= 0 || F.ae() >= 0) {
            long rewardDelayMs = 0;
            if (F.ad() >= 0) {
                rewardDelayMs = F.ad();
            } else {
                com.applovin.impl.ad.n_2 videoInfo = F.aM();
                if (videoInfo != null && videoInfo.b() > 0) {
                    rewardDelayMs = rewardDelayMs + TimeUnit.SECONDS.toMillis(videoInfo.b());
                } else if (D > 0) {
                    rewardDelayMs = rewardDelayMs + D;
                }

                if (F.af()) {
                    // The cast to int drops any fractional seconds from F.t().
                    int extraSeconds = (int) F.t();
                    if (extraSeconds > 0) {
                        rewardDelayMs = rewardDelayMs + TimeUnit.SECONDS.toMillis(extraSeconds);
                    }
                }

                // Casting back to long truncates the scaled result toward zero.
                rewardDelayMs = (long) (rewardDelayMs * (F.ae() / 100.0));
            }

            b(rewardDelayMs);
        }
    }

    @Override
    public void x() {
        super.x();
        if (F != null) {
            F.g().l();
        }
    }

    @Override
    public void y() {
        super.y();
        if (F != null) {
            F.g().m();
        }
    }

    @Override
    public void z() {
        super.z();
        // C picks which string goes with the c_2.d event, and F.g() receives the same flag.
        a(com.applovin.impl.ad.a_2.c_2.d, C ? UtilsHelper.procTransactStr("", "") : UtilsHelper.procTransactStr("", ""));
        F.g().a(C);
    }
}
