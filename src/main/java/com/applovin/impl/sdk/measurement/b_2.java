package com.applovin.impl.sdk.measurement;

import android.view.View;

import java.util.List;

/**
 * An ad's OM session ({@link AdMeasurementSession}) under the short names its presenters call: a(view) registers the ad's
 * view, a(view, obstructions) with the views laid over it.
 */
public class b_2
{
    private final AdMeasurementSession session;

    public b_2(final AdMeasurementSession session)
    {
        this.session = session;
    }

    public void a(final View adView)
    {
        session.registerAdView( adView );
    }

    public void a(final View adView, final List<d_2> obstructions)
    {
        session.registerAdViewWithObstructions( adView, obstructions );
    }
}
