package com.applovin.impl.sdk.measurement;

import android.view.View;

import com.applovin.impl.ad.VideoAd;

import java.util.List;

/**
 * A VAST ad's OM video session ({@link OmidVideoTracker}) under the short names its caching task and presenter call:
 * c() the ad loaded, d() the session starts, e() it finishes, i() the impression, a(view, obstructions) the ad's view,
 * a(seconds, muted) playback starts, f() g() h() the quartiles, n() playback completes, k() and j() pause and resume,
 * l() and m() buffering starts and ends, a(muted) the volume changes, o() a click, a(message) an error.
 */
public class OmidVideoSession extends OmidVideoTracker
{
    public OmidVideoSession(final VideoAd ad)
    {
        super( ad );
    }

    public void c()
    {
        notifyLoaded();
    }

    public void d()
    {
        startSession();
    }

    public void e()
    {
        finishSession();
    }

    public void i()
    {
        notifyImpression();
    }

    public void a(final View adView, final List<d_2> obstructions)
    {
        registerAdViewWithObstructions( adView, obstructions );
    }

    public void a(final long durationSeconds, final boolean muted)
    {
        start2( durationSeconds, muted );
    }

    public void f()
    {
        notifyFirstQuartile();
    }

    public void g()
    {
        notifyMidpoint();
    }

    public void h()
    {
        notifyThirdQuartile();
    }

    public void n()
    {
        notifyComplete();
    }

    public void k()
    {
        notifyPause();
    }

    public void j()
    {
        notifyResume();
    }

    public void l()
    {
        notifyBufferStart();
    }

    public void m()
    {
        notifyBufferFinish();
    }

    public void a(final boolean muted)
    {
        notifyVolumeChange( muted );
    }

    public void o()
    {
        notifyClick();
    }

    public void a(final String message)
    {
        reportError( message );
    }
}
