/*
 * Shows an ad through the inherited presenter and tracks how long it stays on screen before it
 * counts as watched. a(ViewGroup) sets up the overlay helper and renders the ad, and when t()
 * holds it starts skipTimer for the delay from computeSkipDelay. The timer's callback, or w(),
 * sets timerFinished, which r() then reports. m() turns the timer's progress into a viewed
 * percentage for super.a. h() calls m() before calling skipTimer.a() and dropping the timer, so
 * the percentage is read while the timer still exists. u() computes a separate delay that it
 * passes to b(long).
 */
package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.adview.activity.video.a_2;
import com.applovin.impl.adview.m_2;
import com.applovin.impl.sdk.measurement.b_2;
import com.applovin.impl.sdk.measurement.d_2;
import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.tasks.o_2;
import com.applovin.impl.sdk.tasks.z_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.f_2;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAdPresenter extends a_2
{

    /**
     * Field initializers run after the super constructor returns, so a, e and b are already
     * assigned when the helper is built here.
     */
    private final com.applovin.impl.adview.activity.a.b_2 overlayHelper = new com.applovin.impl.adview.activity.a.b_2( a, e, b );
    /**
     * Stays zero unless a(ViewGroup) runs while t() holds. skipTimer is created only when this
     * value is positive, and m() divides by it.
     */
    private long skipDelayMillis;
    private f_2 skipTimer;
    /**
     * Set to true by the timer callback or by w(). r() reads it only while t() holds.
     */
    private AtomicBoolean timerFinished = new AtomicBoolean();

    public VideoAdPresenter(final e_2 ad, final Activity viewHost, final n_2 sdk,
                            final AppLovinAdClickListener clickListener,
                            final AppLovinAdDisplayListener displayListener,
                            final AppLovinAdVideoPlaybackListener videoPlaybackListener)
    {
        super( ad, viewHost, sdk, clickListener, displayListener, videoPlaybackListener );
    }

    /**
     * Computes how long the ad has to be shown before it counts as watched.
     */
    private long computeSkipDelay()
    {
        // Any other ad type gets a zero delay, so a(ViewGroup) starts no timer for it.
        if ( !( a instanceof com.applovin.impl.sdk.ad.a_2 ) )
        {
            return 0;
        }

        com.applovin.impl.sdk.ad.a_2 cachedAd = (com.applovin.impl.sdk.ad.a_2) a;

        float fullVideoViewsWatchedSecondsDelay = cachedAd.l();
        // A positive l() wins; otherwise t() is used. For example, l() = 0 and t() = 5 gives 5
        // seconds, which is 5000 ms.
        float seconds = fullVideoViewsWatchedSecondsDelay > 0 ? fullVideoViewsWatchedSecondsDelay : a.t();

        long millis = Utils.secondsToMillisLong( seconds );

        // Apply percentage
        return (long) ( ( a.R() / 100.0d ) * millis );
    }

    @Override
    public void a()
    {

    }

    @Override
    public void a(final long value)
    {

    }

    @Override
    public void a(final ViewGroup parentView)
    {
        overlayHelper.a( g, f, parentView );
        a( false );
        f.renderAd( a );

        a( ic.a_2.a("", ""), a.S() );

        // When t() is false, r() returns true without any timer.
        if ( t() )
        {
            skipDelayMillis = computeSkipDelay();

            // With a zero delay no timer starts, and timerFinished stays false until w() sets it,
            // so r() reports false until then.
            if ( skipDelayMillis > 0 )
            {
                if ( v_2.a() )
                {
                    c.b( ic.a_2.a("", ""),
                               ic.a_2.a("", "") + skipDelayMillis + ic.a_2.a("", "") );
                }


                skipTimer = f_2.a( skipDelayMillis, b, new Runnable()
                {
                    @Override
                    public void run()
                    {
                            if ( v_2.a() )
                            {
                                c.b( ic.a_2.a("", ""), ic.a_2.a("", "") );
                            }
                        timerFinished.set(true);
                    }
                } );
            }
        }

        if ( g != null )
        {
            // A non-negative t() goes through a(g, t(), runnable), whose runnable stamps j with
            // the elapsed-realtime clock. A negative t() shows g at once.
            if ( a.t() >= 0 )
            {
                a( g, a.t(), new Runnable()
                {
                    @Override
                    public void run()
                    {
                        j = SystemClock.elapsedRealtime();
                    }
                } );
            }
            else
            {
                g.setVisibility( View.VISIBLE );
            }
        }

        u();

        // The task is queued with 1000 ms from TimeUnit.SECONDS.toMillis(1). g is read when the
        // task runs, so a close button set by then is registered as a CLOSE_AD obstruction;
        // otherwise only f is passed to the session.
        b.K().a( new z_2( b, new Runnable() {
            public void run() {
                final m_2 closeButton = VideoAdPresenter.this.g;
                final b_2 session = VideoAdPresenter.this.a.o();
                if ( closeButton != null ) {
                    session.a( VideoAdPresenter.this.f,
                            Collections.singletonList( new d_2( VideoAdPresenter.this.g, FriendlyObstructionPurpose.CLOSE_AD, ic.a_2.a("", "") ) ) );
                } else {
                    session.a( VideoAdPresenter.this.f );
                }
            }
        }), o_2.a_2.a, TimeUnit.SECONDS.toMillis( 1 ) );
        v();

        // This runs last, after layout and the queued task, with the initial mute setting taken
        // from b.
        super.b( Utils.isVideoMutedInitially( this.b ) );
    }

    @Override
    public void b()
    {

    }

    @Override
    public void d()
    {
        // Re-runs the full layout path with no parent view, so overlayHelper.a receives null.
        a( (ViewGroup) null );
    }

    @Override
    public void e()
    {
    }

    @Override
    public void h()
    {
        // m() must run before the timer is dropped, because it reads skipTimer.b() to compute the
        // percentage.
        m();

        if ( skipTimer != null )
        {
            skipTimer.a();
            skipTimer = null;
        }

        super.h();
    }

    @Override
    public void m()
    {
        int percentViewed = 100;
        final boolean isWatched = r();
        final boolean isRewardable = t();
        if ( isRewardable )
        {
            if ( !isWatched && skipTimer != null )
            {
                // The value is capped at 100. For example, with skipDelayMillis = 4000 and
                // skipTimer.b() returning 1000, (4000 - 1000) / 4000 * 100 gives 75. When the ad
                // is already watched, or no timer exists, the value stays at 100.
                percentViewed = (int) Math.min( 100.0, ( skipDelayMillis - skipTimer.b() ) / (double) skipDelayMillis * 100.0 );
            }

            if ( v_2.a() )
            {
                c.b( ic.a_2.a("", ""), ic.a_2.a("", "") + percentViewed + ic.a_2.a("", "") );
            }
        }
        // Even when t() is false, 100 is passed, together with the r() result, which is then true.
        super.a( percentViewed, false, isWatched, -2L );
    }

    @Override
    public boolean r()
    {
        if ( t() )
        {
            return timerFinished.get();
        }
        else
        {
            return true;
        }
    }

    @Override
    public boolean s()
    {
        return false;
    }

    @Override
    public void w()
    {
        super.w();
        overlayHelper.a( h );
        // w() marks the ad as finished whether or not a timer is still pending.
        j = SystemClock.elapsedRealtime();
        timerFinished.set(true);
    }

    @Override
    public void u()
    {
        if ( a.ad() >= 0 || a.ae() >= 0 )
        {
            long delayTotalMillis = 0;
            long videoWatchedTimeMillis = 0;

            // If, for some reason, we were explicitly provided a time at which we should award the reward, use that
            final long customAdRewardDelayMillis = a.ad();
            // A non-negative ad() is used as the delay as it is, and ae() is ignored.
            if ( customAdRewardDelayMillis >= 0 )
            {
                delayTotalMillis = customAdRewardDelayMillis;
            }
            else // Compute the reward delay
            {
                if ( a.af() )
                {
                    // The (int) cast truncates, so l() = 2.7 becomes 2. When af() is false,
                    // videoWatchedTimeMillis stays 0 and the delay computed below is 0.
                    int closeVideoSeconds = (int) ( (com.applovin.impl.sdk.ad.a_2) a ).l();
                    if ( closeVideoSeconds <= 0 )
                    {
                        closeVideoSeconds = (int) a.t();
                    }

                    if ( closeVideoSeconds > 0 )
                    {
                        videoWatchedTimeMillis += TimeUnit.SECONDS.toMillis( closeVideoSeconds );
                    }
                }

                // For example, ad() = -1, af() true, l() = 0, t() = 10 and ae() = 50 give 10000 *
                // 0.5 = 5000 ms.
                delayTotalMillis = (long) ( videoWatchedTimeMillis * ( a.ae() / 100.0d ) );
            }

            b( delayTotalMillis );
        }
    }
}
