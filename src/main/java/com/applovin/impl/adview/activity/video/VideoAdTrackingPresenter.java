/*
 * Extends the e_2 presenter with event tracking. Lifecycle calls fire state events drawn from the
 * ad and are forwarded to the object returned by videoAd.g(). The constructor fills pendingEvents
 * and fires initial state events. a(ViewGroup) registers a callback on B with a 1000 ms interval;
 * it fires each pending event once its shouldFire test passes and removes it, so each fires at
 * most once from there. Every tracking call ends in trackEventsWithSource, which adds the current
 * position in seconds and the media file URI before handing the events to m_2.a. A() flushes any
 * remaining pending events once r() holds.
 */
package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.ViewGroup;

import com.applovin.impl.adview.activity.video.e_2;
import com.applovin.impl.adview.j_2;
import com.applovin.impl.ad.a_2;
import com.applovin.impl.ad.f_2;
import com.applovin.impl.ad.TrackingEvent;
import com.applovin.impl.ad.l_2;
import com.applovin.impl.ad.m_2;
import com.applovin.impl.ad.VastMediaFile;
import com.applovin.impl.sdk.measurement.d_2;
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

public class VideoAdTrackingPresenter extends e_2 {

    /**
     * Holds events still waiting for their play-time or percent condition; the tick callback
     * removes each one as it fires.
     */
    private final Set<TrackingEvent> pendingEvents = new HashSet<>();
    private final a_2 videoAd;

    public VideoAdTrackingPresenter(final com.applovin.impl.sdk.ad.e_2 ad, final Activity viewHost, final n_2 sdk,
                                    final AppLovinAdClickListener clickListener,
                                    final AppLovinAdDisplayListener displayListener,
                                    final AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, viewHost, sdk, clickListener, displayListener, videoPlaybackListener);
        // The cast throws ClassCastException unless the ad passed in is an a_2, so only such ads
        // can use this presenter.
        videoAd = (a_2) ad;
        pendingEvents.addAll(this.videoAd.a(a_2.c_2.d, l_2.a));

        trackVideoState(a_2.c_2.a);
        trackVideoStateWithMessage(a_2.c_2.d, ic.a_2.a("", ""));

        videoAd.g().d();
    }


    @Override
    public void A() {

        // Pending events are sent here only if r() holds; see dispatchPendingEvents.
        dispatchPendingEvents();

        // When m_2.c fails, the presenter logs and goes straight to h() instead of continuing.
        // When it passes but F is already set, nothing runs after the dispatch.
        if (m_2.c(videoAd)) {
            if (!F) {
                trackVideoStateWithMessage(a_2.c_2.e, ic.a_2.a("", ""));
                videoAd.g().i();
                // Registers f as a CLOSE_AD obstruction with the session from videoAd.g() before
                // super.A() runs.
                videoAd.g().a(
                        f,
                        Collections.singletonList(
                                new d_2(
                                        f,
                                        FriendlyObstructionPurpose.CLOSE_AD,
                                        ic.a_2.a("", "")
                                )));
                super.A();
            }
        } else {
            if (v_2.a()) {
                c.b(ic.a_2.a("", ""), ic.a_2.a("", ""));
            }
            h();
        }
    }

    @Override
    public void a(final PointF point) {
        trackVideoState(a_2.c_2.b);
        videoAd.g().o();


        super.a(point);
    }

        @Override
    public void a(ViewGroup parent) {
        super.a(parent);
        // The name string and the 1000 ms interval from TimeUnit.SECONDS.toMillis(1) are passed to
        // B.a. The callback's b() reports the negation of F.
        B.a(ic.a_2.a("", ""), TimeUnit.SECONDS.toMillis(1), new j_2.a_2() {
            @Override
            public void a() {
                final long timePlayed = v.H() - v.I();
                // Computes D minus (H - I) and truncates it to whole seconds. For example, D =
                // 30000, H = 30000 and I = 12000 give 30000 - 18000 = 12000 ms, which is 12 s, and
                // 12999 ms also gives 12.
                final long secondsPlayed = TimeUnit.MILLISECONDS.toSeconds(D - timePlayed);
                final int percentViewed = F();
                final Set<TrackingEvent> trackingEvents = new HashSet<>();

                // Iterates over a copy, because removing from pendingEvents while iterating it
                // directly would throw ConcurrentModificationException.
                for (final TrackingEvent event : new HashSet<>(pendingEvents)) {
                    if (event.shouldFire(secondsPlayed, percentViewed)) {
                        trackingEvents.add(event);
                        pendingEvents.remove(event);
                    }
                }
                VideoAdTrackingPresenter.this.trackEvents(trackingEvents);

                // A quartile method runs on every tick whose percent falls in its band. For
                // example, 30 calls f(), 60 calls g(), 80 or more calls h(), and below 25 calls
                // none.
                if (percentViewed >= 25 && percentViewed < 50) {
                    videoAd.g().f();
                } else if (percentViewed >= 50 && percentViewed < 75) {
                    videoAd.g().g();
                } else if (percentViewed >= 75) {
                    videoAd.g().h();
                }
            }

            @Override
            public boolean b() {
                return !F;
            }
        });


        // Only the non-null views are added, so the list may be empty. Each view is paired with a
        // purpose: x gets CLOSE_AD, y and z get VIDEO_CONTROLS, and w and A get OTHER.
        final ArrayList<d_2> obstructionList = new ArrayList<>();
        if (w != null) {
            obstructionList.add(
                    new d_2(
                            w,
                            FriendlyObstructionPurpose.OTHER,
                            ic.a_2.a("", "")
                    )
            );
        }
        if (x != null) {
            obstructionList.add(
                    new d_2(
                            x,
                            FriendlyObstructionPurpose.CLOSE_AD,
                            ic.a_2.a("", "")
                    )
            );
        }
        if (A != null) {
            obstructionList.add(
                    new d_2(
                            A,
                            FriendlyObstructionPurpose.OTHER,
                            ic.a_2.a("", "")
                    )
            );
        }
        if (y != null) {
            obstructionList.add(
                    new d_2(
                            y,
                            FriendlyObstructionPurpose.VIDEO_CONTROLS,
                            ic.a_2.a("", "")
                    )
            );
        }
        if (z != null) {
            obstructionList.add(
                    new d_2(
                            z,
                            FriendlyObstructionPurpose.VIDEO_CONTROLS,
                            ic.a_2.a("", "")
                    )
            );
        }
        // The list is registered against u after the tick callback has been set up.
        videoAd.g().a(
                u,
                obstructionList
        );

    }

    @Override
    public void c() {
        trackVideoStateWithMessage(a_2.c_2.d, ic.a_2.a("", ""));
        videoAd.g().n();

        super.c();
    }

    @Override
    public void c(long position) {
        super.c(position);

        // Converts the position to whole seconds, so 4999 ms becomes 4.
        videoAd.g().a(TimeUnit.MILLISECONDS.toSeconds(position), Utils.isVideoMutedInitially(b));
    }

    @Override
    public void c(String message) {
        // Fires the c_2.h event with f_2.m as its error source, unlike the other calls, which use
        // f_2.a.
        trackVideoStateWithSource(a_2.c_2.h, f_2.m);
        videoAd.g().a(message);

        super.c(message);
    }

    @Override
    public void d() {
        // Re-runs the full layout path with no parent view.
        this.a((ViewGroup) null);
    }

    @Override
    public void e() {
        // B.c() is called before the superclass handles e().
        B.c();

        super.e();
    }

    @Override
    public void f() {
        super.f();

        // The event chosen depends on F: c_2.e when F is set, otherwise c_2.d.
        trackVideoStateWithMessage(F ? a_2.c_2.e : a_2.c_2.d, ic.a_2.a("", ""));
        videoAd.g().k();
    }

    @Override
    public void g() {
        super.g();

        trackVideoStateWithMessage(F ? a_2.c_2.e : a_2.c_2.d, ic.a_2.a("", ""));
        videoAd.g().j();
    }

    @Override
    public void h() {
        if (videoAd != null) {
            trackVideoStateWithMessage(a_2.c_2.d, ic.a_2.a("", ""));
            trackVideoStateWithMessage(a_2.c_2.e, ic.a_2.a("", ""));
        }

        super.h();
    }

    @Override
    public void u() {
        if (videoAd.ad() >= 0 || videoAd.ae() >= 0) {
            long delayTotalMillis = 0;
            long videoWatchedTimeMillis = 0;

            // If, for some reason, we were explicitly provided a time at which we should award the reward, use that
            final long customAdRewardDelayMillis = videoAd.ad();
            if (customAdRewardDelayMillis >= 0)
            {
                delayTotalMillis = customAdRewardDelayMillis;
            }
            else // Compute the reward delay
            {
                // Add video length
                final com.applovin.impl.ad.n_2 trackingParser = videoAd.aM();

                // A parser duration, given in seconds, takes precedence; otherwise D, already in
                // milliseconds, is used when positive. If neither applies, the video adds nothing.
                if (trackingParser != null && trackingParser.b() > 0) {
                    final long vastDuration = trackingParser.b();
                    videoWatchedTimeMillis += TimeUnit.SECONDS.toMillis(vastDuration);
                } else if (D > 0) {
                    videoWatchedTimeMillis += D;
                }

                // Add close button delay
                if (videoAd.af()) {
                    // The (int) cast truncates t(), so 4.9 becomes 4. A non-positive value adds
                    // nothing.
                    final int skipTime = (int) videoAd.t();
                    if (skipTime > 0) {
                        videoWatchedTimeMillis += TimeUnit.SECONDS.toMillis(skipTime);
                    }
                }

                // For example, a parser duration of 30, af() true, t() = 5 and ae() = 80 give
                // (30000 + 5000) * 0.8 = 28000 ms. When ad() is negative and ae() is 0, the delay
                // is 0.
                delayTotalMillis = (long) (videoWatchedTimeMillis * (videoAd.ae() / 100.0d));
            }

            b(delayTotalMillis);
        }
    }

    @Override
    public void x() {
        super.x();

        if (videoAd != null) {
            videoAd.g().l();
        }
    }

    @Override
    public void y() {
        super.y();

        if (videoAd != null) {
            videoAd.g().m();
        }
    }

    @Override
    public void z() {
        super.z();

        // The same c_2.d event is fired with one of two messages, chosen by C. The same C value is
        // then passed to videoAd.g().a.
        trackVideoStateWithMessage(a_2.c_2.d, C ? ic.a_2.a("", "") : ic.a_2.a("", ""));
        videoAd.g().a(C);
    }

    private void dispatchPendingEvents() {
        // Does nothing until r() holds or when no pending events remain. The set itself is passed
        // on, and it is not cleared here.
        if (r() && !pendingEvents.isEmpty()) {
            if (v_2.a()) {
                c.d(ic.a_2.a("", ""), ic.a_2.a("", "") + pendingEvents.size() + ic.a_2.a("", ""));
            }

            trackEvents(pendingEvents);
        }
    }

    private void trackVideoState(a_2.c_2 event) {
        trackVideoStateWithSource(event, f_2.a);
    }

    private void trackVideoStateWithSource(a_2.c_2 event, f_2 errorSource) {
        trackVideoStateWithMessageAndSource(event, "", errorSource);
    }

    private void trackVideoStateWithMessage(a_2.c_2 event, String message) {
        trackVideoStateWithMessageAndSource(event, message, f_2.a);
    }

    /**
     * Each wrapper calls this with f_2.a or with an empty message as its default; the events come
     * from videoAd.a for the given state.
     */
    private void trackVideoStateWithMessageAndSource(a_2.c_2 event, String message, f_2 errorSource) {
        trackEventsWithSource(videoAd.a(event, message), errorSource);
    }

    private void trackEvents(Set<TrackingEvent> events) {
        trackEventsWithSource(events, f_2.a);
    }

    private void trackEventsWithSource(Set<TrackingEvent> events, f_2 errorSource) {
        // Null or empty sets return before any position is read or anything is logged, so m_2.a
        // never receives an empty set.
        if (events == null || events.isEmpty()) return;

        // The position is taken from v.I() and truncated to whole seconds. The URI is null when
        // the ad has no media file.
        final long time = TimeUnit.MILLISECONDS.toSeconds(v.I());
        final VastMediaFile mediaFile = videoAd.aN();
        final Uri url = mediaFile != null ? mediaFile.getUri() : null;

        if (v_2.a()) {
            c.b(ic.a_2.a("", ""), ic.a_2.a("", "") + events.size() + ic.a_2.a("", "") + events);
        }
        m_2.a(events, time, url, errorSource, b);
    }
}
