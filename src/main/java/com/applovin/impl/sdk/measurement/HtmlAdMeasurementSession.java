/*
 * Measures HTML display ads: it supplies the session configuration and an HTML session context for
 * the WebView that shows the creative. Both hooks return null on any failure, which makes the base
 * class abandon the start.
 */
package com.applovin.impl.sdk.measurement;

import android.webkit.WebView;

import com.applovin.impl.sdk.ad.a_2;
import com.applovin.impl.sdk.v_2;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

import ic.StringDecoder;

public class HtmlAdMeasurementSession
        extends AdMeasurementSession
{
    public HtmlAdMeasurementSession(final a_2 ad)
    {
        super( ad );
    }

    @Override
    public AdSessionConfiguration createSessionConfiguration()
    {
        try
        {
            // HTML display creative whose impression counts when it is loaded, with native
            // impression ownership, no media-event owner and verification scripts not isolated.
            return AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.LOADED, Owner.NATIVE, Owner.NONE, false );
        }
        catch ( Throwable th )
        {
            if ( v_2.a() )
            {
                logger.b( tag, StringDecoder.decode("", ""), th );
            }

            return null;
        }
    }

    @Override
    public AdSessionContext createSessionContext(final WebView webView)
    {
        try
        {
            // The WebView passed to startSessionWithView is used here, so starting through
            // startSession() hands this call a null view; the partner comes from the SDK's
            // OmSdkManager.
            return AdSessionContext.createHtmlAdSessionContext(sdk.ab().createPartner(), webView, ad.getOpenMeasurementContentUrl(), ad.getOpenMeasurementCustomReferenceData());
        }
        catch ( Throwable th )
        {
            if ( v_2.a() )
            {
                logger.b( tag, StringDecoder.decode("", ""), th );
            }

            return null;
        }
    }
}
