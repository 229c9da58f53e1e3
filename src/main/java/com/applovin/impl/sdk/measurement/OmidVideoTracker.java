/*
 * Bridges a video ad's playback to an Open Measurement ad session. The constructor derives VAST
 * properties from the ad's skip offset, and createSessionConfiguration and createSessionContext
 * build the session inputs. onSessionCreated then wraps the session in the MediaEvents object that
 * every media notification uses. Verification scripts come from the ad's verification groups, and
 * a group that yields none fires its error trackers instead. Each notification is handed to the
 * inherited runIfActive, while atomic flags stop start, the three quartiles and buffer transitions
 * from being reported twice.
 */
package com.applovin.impl.sdk.measurement;

import android.text.TextUtils;
import android.webkit.WebView;

import com.applovin.impl.ad.AdLoadError;
import com.applovin.impl.ad.TrackingUtils;
import com.applovin.impl.ad.VastMediaGroup;
import com.applovin.impl.ad.VastTracker;
import com.applovin.impl.ad.VideoAd;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;
import com.iab.omid.library.applovin.adsession.VerificationScriptResource;
import com.iab.omid.library.applovin.adsession.media.InteractionType;
import com.iab.omid.library.applovin.adsession.media.MediaEvents;
import com.iab.omid.library.applovin.adsession.media.Position;
import com.iab.omid.library.applovin.adsession.media.VastProperties;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stringtable.StringDecoder;

/**
 * Open Measurement session for video ads, forwarding playback events to OMID media events.
 */
public class OmidVideoTracker
        extends AdMeasurementSession
{
    /**
     * Kept for createSessionContext, which reads its verification data, content URL and custom
     * reference data.
     */
    private final VideoAd ad;
    /**
     * Built once in the constructor and sent with the loaded event.
     */
    private final VastProperties vastProperties;

    /**
     * Null until onSessionCreated succeeds, and each media runnable below dereferences it, so the
     * media notifications rely on that call having run first.
     */
    private MediaEvents mediaEvents;
    /**
     * True between a reported buffer start and its matching finish, so the two events always
     * alternate.
     */
    private final AtomicBoolean buffering          = new AtomicBoolean();
    /**
     * This flag and the three quartile flags each flip once through compareAndSet, so their event
     * is sent at most once per tracker, even under repeated or concurrent calls.
     */
    private final AtomicBoolean started            = new AtomicBoolean();
    private final AtomicBoolean firstQuartileReached = new AtomicBoolean();
    private final AtomicBoolean             midpointReached                = new AtomicBoolean();
    private final AtomicBoolean thirdQuartileReached = new AtomicBoolean();

    public OmidVideoTracker(final VideoAd ad)
    {
        super( ad );

        this.ad = ad;

        float skipOffset = ad.getSkipOffset();

        // A skip offset of exactly -1 marks the ad as non-skippable; any other value, for example
        // 5.0, is passed on as the skip offset of skippable media. Both variants set autoplay to
        // true and the position to standalone.
        vastProperties = ( ad.getSkipOffset() == -1 )
                         ? VastProperties.createVastPropertiesForNonSkippableMedia( true, Position.STANDALONE )
                         : VastProperties.createVastPropertiesForSkippableMedia( skipOffset, true, Position.STANDALONE );
    }

    @Override
    public AdSessionConfiguration createSessionConfiguration()
    {
        // Stays null when the OMID call throws; the error is only logged, so callers receive null
        // rather than an exception.
        AdSessionConfiguration sessionConfiguration = null;
        try
        {
            // Video creative, impression counted when rendering begins, native code owning both
            // impressions and media events, and verification scripts not isolated.
            sessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO,
                    ImpressionType.BEGIN_TO_RENDER,
                    Owner.NATIVE,
                    Owner.NATIVE,
                    false );
        }
        catch ( Throwable th )
        {
            if ( Logger2.isLoggingEnabled() )
            {
                logger.logError( tag, StringDecoder.decode( "", "" ), th );
            }
        }

        return sessionConfiguration;
    }

    @Override
    public AdSessionContext createSessionContext(WebView webView)
    {
        // Checked only when assertions are enabled; otherwise a null here fails at the loop below.
        assert ad.getVerificationData() != null;

        final ArrayList<VerificationScriptResource> verificationScripts = new ArrayList<VerificationScriptResource>();

        // Each group is judged on its own: its usable URLs become verification script resources,
        // or its error trackers are fired, and processing continues with the next group.
        for ( VastMediaGroup mediaGroup : ad.getVerificationData().getGroups() )
        {
            final List<VastTracker> allTrackers = mediaGroup.getEntries();
            if ( !allTrackers.isEmpty() )
            {
                final ArrayList<VastTracker> omidTrackers = new ArrayList<VastTracker>();
                for ( VastTracker tr : allTrackers )
                {
                    // Only entries whose event equals the decoded name, ignoring case, count as
                    // verification script trackers.
                    if ( StringDecoder.decode( "", "" ).equalsIgnoreCase( tr.getEvent() ) )
                    {
                        omidTrackers.add( tr );
                    }
                }

                if ( omidTrackers.isEmpty() )
                {
                    // A group that has entries, none of which match, reports NO_MATCHING_RESOURCE
                    // rather than INVALID_RESOURCE.
                    TrackingUtils.fireTrackers( mediaGroup.getEvents(), AdLoadError.NO_MATCHING_RESOURCE, sdk );
                }
                else
                {
                    final ArrayList<URL> urls = new ArrayList<URL>();
                    for ( final VastTracker omidTracker : omidTrackers )
                    {
                        try
                        {
                            // A URL that fails to parse is logged and dropped, and the group's
                            // other URLs are still used.
                            urls.add( new URL( omidTracker.getUrl() ) );
                        }
                        catch ( Throwable th )
                        {
                            if ( Logger2.isLoggingEnabled() )
                            {
                                logger.logError( tag, StringDecoder.decode( "", "" ), th );
                            }
                        }
                    }

                    if ( !urls.isEmpty() )
                    {
                        final String params = mediaGroup.getValue();
                        final String vendor = mediaGroup.getLabel();

                        // Parameters can only be used together with a vendor key
                        if ( !StringUtils.isValidString( params ) || StringUtils.isValidString( vendor ) )
                        {
                            // Reached when there are no params, or when params come with a vendor.
                            for ( final URL url : urls )
                            {
                                // With params, each URL is paired with the vendor key and the
                                // params; without params, the vendor is not used even when
                                // present.
                                if ( StringUtils.isValidString( params ) )
                                {
                                    verificationScripts.add( VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                            vendor,
                                            url,
                                            params ) );
                                }
                                else
                                {
                                    verificationScripts.add( VerificationScriptResource.createVerificationScriptResourceWithoutParameters( url ) );
                                }
                            }
                        }
                        else
                        {
                            // Params present but vendor missing: the whole group is rejected, even
                            // though its URLs parsed.
                            TrackingUtils.fireTrackers( mediaGroup.getEvents(), AdLoadError.INVALID_RESOURCE, sdk );
                        }
                    }
                    else
                    {
                        // Every matching tracker's URL failed to parse.
                        TrackingUtils.fireTrackers( mediaGroup.getEvents(), AdLoadError.INVALID_RESOURCE, sdk );
                    }
                }
            }
            else
            {
                // A group with no entries at all.
                TrackingUtils.fireTrackers( mediaGroup.getEvents(), AdLoadError.INVALID_RESOURCE, sdk );
            }
        }

        // The OM service script supplied by the SDK; without it no context can be created.
        final String omidServiceVersion = sdk.ab().getOmScript();

        AdSessionContext sessionContext = null;
        // A missing script is only logged, and null is returned even if verification scripts were
        // collected.
        if ( TextUtils.isEmpty( omidServiceVersion ) )
        {
            if ( Logger2.isLoggingEnabled() )
            {
                logger.logMessage( tag, StringDecoder.decode( "", "" ) );
            }
        }
        else
        {
            try
            {
                // Built from the partner, the service script, the collected verification scripts
                // (possibly none) and the ad's content URL and custom reference data.
                sessionContext = AdSessionContext.createNativeAdSessionContext(
                        sdk.ab().createPartner(),
                        omidServiceVersion,
                        verificationScripts,
                        ad.getOpenMeasurementContentUrl(),
                        ad.getOpenMeasurementCustomReferenceData() );
            }
            catch ( Throwable th )
            {
                if ( Logger2.isLoggingEnabled() )
                {
                    logger.logError( tag, StringDecoder.decode( "", "" ), th );
                }
            }
        }

        return sessionContext;
    }

    @Override
    public void onSessionCreated(final AdSession adSession)
    {
        try
        {
            // If this throws, the error is only logged and mediaEvents stays null.
            mediaEvents = MediaEvents.createMediaEvents( adSession );
        }
        catch ( Throwable th )
        {
            if ( Logger2.isLoggingEnabled() )
            {
                logger.logError( tag, StringDecoder.decode( "", "" ), th );
            }
        }
    }

    @Override
    public void notifyLoaded()
    {
        runIfActive( StringDecoder.decode( "", "" ), new Runnable()
        {
            @Override
            public void run()
            {
                // Reports the load with the VAST properties built in the constructor; adEvents is
                // inherited.
                adEvents.loaded( vastProperties );
            }
        } );
    }

    public void start2(final float duration, final boolean muted)
    {
        // Only the first call sends start; later calls are ignored, even with a different duration
        // or muted value.
        if ( started.compareAndSet( false, true ) )
        {
            runIfActive( StringDecoder.decode( "", "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    // Volume is 0 when muted and 1 otherwise, so a call with duration 30 and muted
                    // false reports start(30, 1).
                    mediaEvents.start( duration, muted ? 0 : 1 );
                }
            } );
        }
    }

    public void notifyResume()
    {
        // Unlike start, the resume, pause, complete and skipped notifications have no flag, so
        // every call is forwarded.
        runIfActive( StringDecoder.decode( "", "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.resume();
            }
        } );
    }

    public void notifyPause()
    {
        runIfActive( StringDecoder.decode( "", "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.pause();
            }
        } );
    }

    public void notifyComplete()
    {
        runIfActive( StringDecoder.decode( "", "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.complete();
            }
        } );
    }

    public void notifySkipped()
    {
        runIfActive( StringDecoder.decode( "", "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.skipped();
            }
        } );
    }

    public void notifyFirstQuartile()
    {
        // The quartile flags are independent of each other, so calling notifyMidpoint before
        // notifyFirstQuartile sends the midpoint first.
        if ( firstQuartileReached.compareAndSet( false, true ) )
        {
            runIfActive( StringDecoder.decode( "", "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.firstQuartile();
                }
            } );
        }
    }

    public void notifyMidpoint()
    {
        if ( midpointReached.compareAndSet( false, true ) )
        {
            runIfActive( StringDecoder.decode( "", "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.midpoint();
                }
            } );
        }
    }

    public void notifyThirdQuartile()
    {
        if ( thirdQuartileReached.compareAndSet( false, true ) )
        {
            runIfActive( StringDecoder.decode( "", "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.thirdQuartile();
                }
            } );
        }
    }

    public void notifyBufferStart()
    {
        // A second start while buffering is already reported is dropped.
        if ( buffering.compareAndSet( false, true ) )
        {
            runIfActive( StringDecoder.decode( "", "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.bufferStart();
                }
            } );
        }
    }

    public void notifyBufferFinish()
    {
        // A finish with no reported start sends nothing; after a finish, a new start is accepted
        // again.
        if ( buffering.compareAndSet( true, false ) )
        {
            runIfActive( StringDecoder.decode( "", "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.bufferFinish();
                }
            } );
        }
    }

    public void notifyVolumeChange(final boolean muted)
    {
        runIfActive( StringDecoder.decode( "", "" ), new Runnable()
        {
            @Override
            public void run()
            {
                // Uses the same 0 or 1 mapping as start, and is sent on every call even when the
                // muted state has not changed.
                mediaEvents.volumeChange( muted ? 0 : 1 );
            }
        } );
    }

    public void notifyClick()
    {
        runIfActive( StringDecoder.decode( "", "" ), new Runnable()
        {
            @Override
            public void run()
            {
                // Click is the only user interaction this tracker reports.
                mediaEvents.adUserInteraction( InteractionType.CLICK );
            }
        } );
    }
}
