/*
 * Fetches and stores local copies of one ad's assets before it is used: the companion click
 * resource, the video media file and the HTML body are each obtained through inherited helpers and
 * written back onto the ad. run decides the order, calling each of the three steps j, k and l once
 * and calling i once, either before any fetching or between two groups of steps, depending on the
 * ad's flags. Every step first returns when the inherited b() check is true. Afterwards run
 * reports the time since the ad was created, calls b() on the ad and ends with the inherited a().
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinAdLoadListener;

import app.core2.ParcelUtils;

import strings.StringDecoder;

import java.util.Collections;

class e_2 extends c_2
{
    /**
     * Same object passed to the superclass constructor, kept with its concrete ad type so the
     * companion, media-file and HTML accessors can be called on it.
     */
    private final com.applovin.impl.ad.a_2 b;

    /**
     * Only resource types b and d change the ad, and both mark it by calling b.a(true) after
     * writing the new value into the click holder.
     */
    private void j()
{
    if (b()) {
        return;
    }

    // Companion work needs aU() to be true; otherwise the step only logs and returns.
    if (!b.aU()) {
        if (v_2.a()) {
            h.b(g,
                StringDecoder.decode("", ""));
        }
        return;
    }

    com.applovin.impl.ad.VastCompanion vastCompanion = b.aP();
    if (vastCompanion == null) {
        if (v_2.a()) {
            h.b(g,
                StringDecoder.decode("", ""));
        }
        return;
    }

    com.applovin.impl.ad.i_2 vastClicks = vastCompanion.b();
    if (vastClicks == null) {
        if (v_2.a()) {
            h.e(g,
                StringDecoder.decode("", ""));
        }
        return;
    }

    // A missing click Uri becomes the empty string, which fails isValidUrl, so the step then goes
    // ahead only if c() holds a valid string.
    Uri clickUrl = vastClicks.b();
    String clickUrlString = clickUrl != null
            ? clickUrl.toString()
            : "";

    String clickThroughUrl = vastClicks.c();

    boolean hasValidUriOrThroughUrl = URLUtil.isValidUrl(clickUrlString)
            || StringUtils.isValidString(clickThroughUrl);

    if (hasValidUriOrThroughUrl) {
        Object resourceUrl = clickUrlString;
        com.applovin.impl.ad.i_2.a_2 resourceType = vastClicks.a();

        // For type b the click URL is fetched through c(...) with no resource prefixes; a null
        // result leaves the holder untouched and the ad unmarked.
        if (resourceType == com.applovin.impl.ad.i_2.a_2.b) {
            if (v_2.a()) {
                h.b(g,
                    StringDecoder.decode("", "")
                        + resourceUrl
                        + StringDecoder.decode("", ""));
            }

            Uri cachedUri = c(resourceUrl.toString(),
                    Collections.emptyList(),
                    false);

            if (cachedUri != null) {
                vastClicks.a(cachedUri);
                b.a(true);
                return;
            }

            if (v_2.a()) {
                h.e(g,
                    StringDecoder.decode("", ""));
            }
            return;
        }

        // For type d the HTML starts as the inline text from c(); when a click URL string is
        // present it is downloaded with b(...) and replaces that text, and an empty download ends
        // the step without writing anything.
        if (resourceType == com.applovin.impl.ad.i_2.a_2.d) {
            String htmlContent = clickThroughUrl;

            if (StringUtils.isValidString(resourceUrl.toString())) {
                if (v_2.a()) {
                    h.b(g,
                        StringDecoder.decode("", "")
                            + resourceUrl
                            + StringDecoder.decode("", ""));
                }

                htmlContent = b(resourceUrl.toString());

                if (!StringUtils.isValidString(htmlContent)) {
                    if (v_2.a()) {
                        h.e(g,
                            StringDecoder.decode("", "")
                                + resourceUrl);
                    }
                    return;
                }

                if (v_2.a()) {
                    h.b(g,
                        StringDecoder.decode("", ""));
                }
            } else if (v_2.a()) {
                h.b(g,
                    ParcelUtils.appendParts("", "", new StringBuilder(), htmlContent));
            }

            // The chosen HTML goes through the inherited a(...) with no prefixes and the ad, and
            // the result replaces the holder's content.
            vastClicks.a(a(htmlContent,
                Collections.emptyList(),
                b));
            b.a(true);
            return;
        }

        // Type c and any other type leave the ad unchanged; type c only writes a log line.
        if (resourceType == com.applovin.impl.ad.i_2.a_2.c
            && v_2.a())
        {
            h.b(g,
                StringDecoder.decode("", ""));
        }
        return;
    }

    if (v_2.a()) {
        h.d(g,
            StringDecoder.decode("", ""));
    }
}


    public e_2(final com.applovin.impl.ad.a_2 ad, final com.applovin.impl.sdk.n_2 sdk, final AppLovinAdLoadListener listener) {
        super( StringDecoder.decode( "", "" ), ad, sdk, listener );

        b = ad;
    }

    /**
     * Replaces the media file's remote Uri with the one returned by the inherited a(...); a null
     * result keeps the remote Uri, and nothing happens when aM(), aN() or the file's Uri is null.
     */
    private void k()
    {
        if ( b() ) return;

        if ( b.aV() )
        {
            if ( b.aM() != null )
            {
                final com.applovin.impl.ad.VastMediaFile mediaFile = b.aN();
                    if ( mediaFile != null )
                    {
                        final Uri mediaUri = mediaFile.getUri();
                        if ( mediaUri != null )
                        {
                            final Uri localUri = a( mediaUri.toString(), Collections.<String>emptyList(), false );
                            if ( localUri != null )
                            {
                                if ( v_2.a() )
                                {
                                    h.b( g, StringDecoder.decode( "", "" ) + localUri );
                                }

                                // Replace the remote uri with our local one.
                                mediaFile.setUri( localUri );
                            }
                            else if ( v_2.a() )
                            {
                                h.e( g, StringDecoder.decode( "", "" ) + mediaFile );
                            }
                        }
                    }

            }
        }
        else
        {
            if ( v_2.a() )
            {
                h.b( g, StringDecoder.decode( "", "" ) );
            }
        }
    }

    /**
     * When aT() is set, the HTML is fetched with e(...) using the ad's resource prefixes and
     * URL-encoding flag; otherwise the inline aS() text is used.
     */
    private void l()
    {
        if ( b() ) return;

        String html;

        if ( b.aT() != null )
        {
            if ( v_2.a() ) h.b( g, StringDecoder.decode( "", "" ) + b.aT() + StringDecoder.decode( "", "" ) );

            html = e( b.aT().toString(), b.getResourcePrefixes(),  b.shouldUrlEncodeResourcePath() );
        }
        else
        {
            html = b.aS();
        }

        // An empty or invalid result leaves the ad's stored HTML unchanged.
        if ( StringUtils.isValidString( html ) )
        {
            // Resources matching the prefixes are processed through a(...) with the inherited
            // field a; the measurement script is added only when both b.q() and
            // isOpenMeasurementEnabled() hold, and b.a(html) then overwrites the stored HTML.
            html = a( html, b.getResourcePrefixes(), a );
            if ( b.q() && b.isOpenMeasurementEnabled() )
            {
                html = f.ab().injectScript( html );
            }

            b.a( html );

            if ( v_2.a() ) h.b( g, StringDecoder.decode( "", "" ) + b.aS() + StringDecoder.decode( "", "" ) + b.getAdIdNumber() );
        }
        else
        {
            if ( v_2.a() ) h.b( g, StringDecoder.decode( "", "" ) );
        }
    }

    @Override
    public void h()
    {
        b.g().e();
        super.h();
    }

    @Override
    public void i()
    {
        b.g().c();
        super.i();
    }

    @Override
    public void run()
    {
        super.run();

        // Here the steps are split around i(): for type b_2.a the companion click and HTML run
        // first and the media file afterwards, and for any other type the reverse. For example,
        // with m() false and type b_2.a the order is c, j, l, i, k.
        if ( b.f() )
        {
            if ( v_2.a() ) h.b( g, StringDecoder.decode( "", "" ) + a.getAdIdNumber() + StringDecoder.decode( "", "" ) );

            c();

            final boolean shouldNotifyEarly = b.m();
            if ( shouldNotifyEarly ) i();

            if ( b.l() == com.applovin.impl.ad.a_2.b_2.a )
            {
                j();
                l();
            } else
            {
                k();
            }

            // No early ad notification, so hold off till post-cache.
            if ( !shouldNotifyEarly ) i();

            if ( b.l() == com.applovin.impl.ad.a_2.b_2.a )
            {

                k();
            } else
            {
                j();
                l();
            }
        }
        else
        {
            // Without b.f(), all three steps run in the order j, k, l, and then i() is called
            // once.
            if ( v_2.a() ) h.b( g, StringDecoder.decode( "", "" ) + a.getAdIdNumber() + StringDecoder.decode( "", "" ) );

            c();

            j();
            k();
            l();

            i();
        }

        if ( v_2.a() ) h.b( g, StringDecoder.decode( "", "" ) + b.getAdIdNumber() );

        // Report cache time for this ad's assets
        final long delta = System.currentTimeMillis() - b.getCreatedAtMillis();
        // delta is measured only after every step has finished; the ad, f and delta are reported
        // before a(b), b.b() and the final inherited a().
        com.applovin.impl.sdk.d.d_2.a( b, f );
        com.applovin.impl.sdk.d.d_2.a( delta, b, f );
        a( b );

        b.b();

        a();
    }

}
