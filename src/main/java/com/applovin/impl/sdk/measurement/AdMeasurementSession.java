/*
 * Wraps one Open Measurement ad session for a single ad and keeps its lifecycle on the UI thread.
 * startSessionWithView builds the configuration and context through the two abstract hooks
 * implemented by subclasses, creates the AdSession and its AdEvents, starts the session and only
 * then sets sessionActive. Every later operation (view registration, loaded, impression, error,
 * finish) goes through runIfActive, which posts to the UI thread and silently drops the action
 * unless a session is active. finishSession clears the flag and both handles, so a later start can
 * build a fresh session.
 */
package com.applovin.impl.sdk.measurement;

import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.measurement.d_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinSdkUtils;
import com.iab.omid.library.applovin.adsession.AdEvents;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.ErrorType;

import java.util.Collections;
import java.util.List;

import ic.StringDecoder;

public abstract class AdMeasurementSession
{
    public final AppLovinAdBase ad;
    public final n_2 sdk;
    public final v_2 logger;
    public final String tag;
    /**
     * Assigned in startSessionWithView and set back to null by finishSession; every action run
     * through runIfActive relies on it being non-null while sessionActive is true.
     */
    public AdSession adSession;
    public AdEvents adEvents;
    /**
     * Read and written only inside runnables posted through AppLovinSdkUtils.runOnUiThread, which
     * is what keeps it consistent without synchronization.
     */
    public boolean sessionActive;

    public AdMeasurementSession(final AppLovinAdBase ad)
    {
        this.ad = ad;
        sdk = ad.getSdk();
        logger = ad
                .getSdk()
                .J();

        // Log tag built from the ad id and, when present, the DSP name
        String tag = StringDecoder.decode("", "") + ad.getAdIdNumber();
        if ( StringUtils.isValidString( ad.getDspName() ) )
        {
            tag += StringDecoder.decode("", "") + ad.getDspName();
        }

        this.tag = tag;
    }

    /**
     * Returning null makes startSessionWithView stop without creating a session, so
     * implementations catch their own errors and return null instead of throwing.
     */
    public abstract AdSessionConfiguration createSessionConfiguration();

    public abstract AdSessionContext createSessionContext(final WebView webView);

    /**
     * No-op hook called after AdEvents exists but before adSession.start(), for subclasses that
     * must set up more state on the session before it starts.
     */
    public void onSessionCreated(final AdSession adSession)
    {

    }

    public void registerAdView(final View adView)
    {
        registerAdViewWithObstructions(adView, Collections.<d_2>emptyList());
    }

    /**
     * Calling this again replaces earlier obstructions instead of adding to them, because all
     * friendly obstructions are removed before the list is applied.
     */
    public void registerAdViewWithObstructions(final View adView, final List<d_2> obstructions)
    {

        runIfActive(StringDecoder.decode("", "") + adView, new Runnable()
        {
            public void run()
            {
                adSession.registerAdView(adView);
                adSession.removeAllFriendlyObstructions();

                for ( final d_2 obstruction : obstructions )
                {
                    // Entries whose a() is null are skipped without logging, so they never reach
                    // addFriendlyObstruction.
                    if ( obstruction.a() == null )
                    {

                        continue;
                    }

                    // Each obstruction has its own try, so one rejected entry is logged and the
                    // rest of the list is still applied.
                    try
                    {
                        adSession.addFriendlyObstruction( obstruction.a(), obstruction.b(), obstruction.c() );
                    }
                    catch ( Throwable th )
                    {
                        if ( v_2.a() )
                        {
                            logger.b( tag, StringDecoder.decode("", "") + obstruction + StringDecoder.decode("", ""), th );
                        }
                    }
                }
            }
        });
    }

    public void reportError(final String message)
    {
        runIfActive(StringDecoder.decode("", ""), new Runnable()
        {
            public void run()
            {
                // Every message is reported with ErrorType.VIDEO, whatever kind of creative this
                // session measures.
                adSession.error(ErrorType.VIDEO, message);
            }
        });
    }

    // Runs the action on the UI thread, but only while a session is active
    public void runIfActive(final String message, final Runnable action)
    {
        AppLovinSdkUtils.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Catching Throwable keeps a failing action from escaping into the UI thread; the
                // failure is only logged.
                try
                {
                    // Calls made before startSessionWithView has finished, or after finishSession,
                    // end here and do nothing.
                    if ( !sessionActive )
                    {
                        if ( v_2.a() )
                        {
                            logger.e(tag, StringDecoder.decode("", "") + message);
                        }

                        return;
                    }

                    if ( v_2.a() )
                    {
                        logger.b(tag, StringDecoder.decode("", "") + message);
                    }

                    action.run();
                }
                catch ( Throwable th )
                {
                    if ( v_2.a() )
                    {
                        logger.b( tag, StringDecoder.decode("", "") + message, th );
                    }
                }
            }
        });
    }

    public void startSession()
    {
        // Passes a null WebView; subclasses decide whether they need one.
        startSessionWithView(null);
    }

    public void startSessionWithView(final WebView webView)
    {
        AppLovinSdkUtils.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Ads with Open Measurement disabled never get a session, so sessionActive stays
                // false and every later runIfActive call is dropped.
                if ( !ad.isOpenMeasurementEnabled() )
                {
                    if ( v_2.a() )
                    {
                        logger.c(tag, StringDecoder.decode("", ""));
                    }

                    return;
                }

                // A second start while a session handle exists is ignored rather than replacing
                // the session.
                if ( adSession != null )
                {
                    if ( v_2.a() )
                    {
                        logger.d(tag, StringDecoder.decode("", "") + ad);
                    }

                    return;
                }

                if ( v_2.a() )
                {
                    logger.b(tag, StringDecoder.decode("", ""));
                }

                final AdSessionConfiguration configuration = createSessionConfiguration();
                if ( configuration == null )
                {

                    return;
                }

                final AdSessionContext context = createSessionContext( webView );
                if ( context == null )
                {

                    return;
                }

                // Each failure below returns before sessionActive is set, so the session never
                // counts as active unless every step succeeded.
                try
                {
                    adSession = AdSession.createAdSession(configuration, context);
                }
                catch ( Throwable th )
                {
                    if ( v_2.a() )
                    {
                        logger.b(tag, StringDecoder.decode("", ""), th);
                    }

                    return;
                }

                try
                {
                    adEvents = AdEvents.createAdEvents(adSession);
                }
                catch ( Throwable th )
                {
                    if ( v_2.a() )
                    {
                        logger.b(tag, StringDecoder.decode("", ""), th);
                    }

                    return;
                }

                onSessionCreated(adSession);

                // The flag is set only after start(), so queued actions never run against a
                // session that has not started.
                adSession.start();
                sessionActive = true;

                if ( v_2.a() )
                {
                    logger.b(tag, StringDecoder.decode("", ""));
                }
            }
        });
    }

    public void notifyLoaded()
    {
        runIfActive(StringDecoder.decode("", ""), new Runnable()
        {
            public void run()
            {
                adEvents.loaded();
            }
        });
    }

    public void notifyImpression()
    {
        runIfActive(StringDecoder.decode("", ""), new Runnable()
        {
            public void run()
            {
                adEvents.impressionOccurred();
            }
        });
    }

    public void finishSession()
    {
        runIfActive(StringDecoder.decode("", ""), new Runnable()
        {
            public void run()
            {
                // The flag is cleared before finish() so that nothing queued afterwards reaches
                // the finished session; nulling adSession lets a later startSessionWithView pass
                // its existing-session check.
                sessionActive = false;
                adSession.finish();

                adSession = null;
                adEvents = null;
            }
        });
    }
}
