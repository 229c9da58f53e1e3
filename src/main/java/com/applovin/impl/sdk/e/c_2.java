package com.applovin.impl.sdk.e;

import android.net.Uri;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.ad.AdInfo;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.tasks.AdResourceCacher;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.List;

/**
 * The ad-caching task ({@link AdResourceCacher}) under its short names, as its subclasses here call it: a the ad, f the
 * SDK, g the tag, h the logger; b() whether the caching was cancelled, c() caches the ad's media, a(url, ..) caches a
 * file the ad needs (the load fails without it), c(url, ..) one it can do without, b(url) fetches a text, e(url, ..)
 * a cached text, a(html, ..) the HTML's resources, h() and i() tell the listener of failure and success, a(ad) reports
 * the caching stats, a() stops listening for mediation failures.
 */
abstract class c_2 extends AdResourceCacher {

    protected final AdInfo a;
    protected final n_2 f;
    protected final String g;
    protected final v_2 h;

    c_2(final String tag, final AdInfo ad, final n_2 sdk, final AppLovinAdLoadListener listener) {
        super(tag, ad, sdk, listener);
        this.a = ad;
        this.f = sdk;
        this.g = tag;
        this.h = sdk.J();
    }

    protected boolean b() {
        return isCancelled();
    }

    protected void c() {
        cacheAdAssets();
    }

    protected Uri a(final String url, final List<String> prefixes, final boolean encode) {
        return cacheUrlResource(url, prefixes, encode);
    }

    protected Uri c(final String url, final List<String> prefixes, final boolean encode) {
        return cacheUrlSafely(url, prefixes, encode);
    }

    protected String b(final String url) {
        return fetchUrlContent(url);
    }

    protected String e(final String url, final List<String> prefixes, final boolean encode) {
        return loadCachedText(url, prefixes, encode);
    }

    protected String a(final String html, final List<String> prefixes, final AdInfo ad) {
        return cacheHtmlResources(html, prefixes, ad);
    }

    protected void a(final AppLovinAdBase ad) {
        trackAd(ad);
    }

    protected void a() {
        unregister();
    }

    public void h() {
        notifyAdLoadFailed();
    }

    public void i() {
        notifyAdReceived();
    }
}
