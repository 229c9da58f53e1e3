/*
 * Caches an ad's assets, HTML resources and video, and rewrites the ad's HTML to point at the
 * cached copies. It then notifies the load listener and fires postbacks. run picks an order from
 * isProgressiveCaching() and the forceCache flag, and that order decides whether the listener
 * hears about the ad before or after the HTML and video are cached. cacheOnly and forceCache only
 * take effect if they are set before run.
 */
package com.applovin.impl.sdk.tasks;

import android.net.Uri;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.a_2;
import com.applovin.impl.sdk.events.AdEventTracker;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdResourceCacheTask extends AdResourceCacher {
    private final a_2 ad3;
    private boolean cacheOnly;
    private boolean forceCache;

    public AdResourceCacheTask(a_2 ad, SdkInstance sdkInstance, AppLovinAdLoadListener listener) {
        super(StringTable.StringDecoder.decode("", ""), ad, sdkInstance, listener);
        this.ad3 = ad;
    }

    /**
     * Replaces the ad's HTML with a version whose cacheable resources point at cached copies, then
     * marks the HTML as cached. A script is injected only when both open measurement checks pass.
     */
    private void createDelimiters() {
        if(Logger2.isEnabled())
            logger.debug(tag, StringTable.StringDecoder.decode("", ""));
        String cacheHtmlResources = cacheHtmlResources(ad3.getHtml(), ad3.getCacheableResources(), ad3);
        if (ad3.shouldInjectOpenMeasurement() && ad3.isOpenMeasurementEnabled()) {
            cacheHtmlResources = ad3.getSdk().ab().injectScript(cacheHtmlResources);
        }
        ad3.setHtml(cacheHtmlResources);
        ad3.setHtmlCached(true);
        if (Logger2.isEnabled())
            logger.debug(tag, StringTable.StringDecoder.decode("", "") + ad3.getAdIdNumber());
        logger.verbose(tag, StringTable.StringDecoder.decode("", "") + ad3.getHtml());
    }

    private void cacheVideo() {
        // Skipped when the task is cancelled, which leaves the video URI as it was.
        if (isCancelled()) {
            return;
        }
        Uri cacheUrl = cacheUrl(ad3.getVideoUrl());
        // A null result from cacheUrl leaves both the HTML and the video URI unchanged.
        if (cacheUrl != null) {
            if (ad3.shouldReplaceVideoUrlInHtml()) {
                // The URL is replaced literally, not as a regular expression
                String html = ad3.getHtml().replaceFirst(Pattern.quote(ad3.getVideoUrlInHtml()), Matcher.quoteReplacement(cacheUrl.toString()));
                ad3.setHtml(html);
                if (Logger2.isEnabled())
                    logger.debug(tag, StringTable.StringDecoder.decode("", ""));
            }
            ad3.prepareVideoUri();
            ad3.setVideoUri(cacheUrl);
        }
    }

    public void setCacheOnly(boolean cacheOnly) {
        this.cacheOnly = cacheOnly;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }

    @Override
    public void run() {
        super.run();
        boolean progressiveCaching = this.ad3.isProgressiveCaching();
        boolean force = this.forceCache;
        // Three orders follow. Progressive caching with cacheOnly false runs assets, HTML, notify,
        // then video. forceCache alone notifies before the HTML step and never caches the video.
        if (progressiveCaching || force) {
            if(Logger2.isEnabled())
                logger.debug(tag, StringTable.StringDecoder.decode("", "") + this.ad3.getAdIdNumber() + StringTable.StringDecoder.decode("", ""));
            cacheAdAssets();
            if (progressiveCaching) {
                // With cacheOnly, the listener is notified before the HTML is rewritten. Otherwise
                // it is notified after the HTML but before the video.
                if (cacheOnly)
                    notifyAdReceived();

                createDelimiters();
                if (!cacheOnly)
                    notifyAdReceived();
                cacheVideo();
            } else {
                notifyAdReceived();
                createDelimiters();
            }
        } else {
            if(Logger2.isEnabled())
                logger.debug(tag, StringTable.StringDecoder.decode("", "") + this.ad3.getAdIdNumber() + StringTable.StringDecoder.decode("", ""));
            // On the default path, everything, video included, is cached before the listener is
            // notified.
            cacheAdAssets();
            createDelimiters();
            cacheVideo();
            notifyAdReceived();
        }
        // This is the time elapsed since the ad was created, not a clock reading; an ad created
        // 1500 ms ago gives 1500, which goes to the delayed postback.
        long currentTimeMillis = System.currentTimeMillis() - this.ad3.getCreatedAtMillis();

        AdEventTracker.firePostback(ad3, sdk);
        AdEventTracker.firePostbackWithDelay(currentTimeMillis, ad3, sdk);

        trackAd(this.ad3);
        // Runs last on every path, after notification and postbacks.
        unregister();
    }
}
