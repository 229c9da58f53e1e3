// Stand-in for the AppLovin SDK's VAST video ad, com.applovin.impl.ad.a_2 (named com.applovin.impl.b.a_2 at some call
// sites; the VAST model, which the first commit does not hold): a served full-screen ad whose JSON carries its HTML
// template, with the companion ad and the video creative parsed from its VAST documents. The ad network is absent in
// this build, so none is served; the members answer from the ad's JSON and what was set on it.
package com.applovin.impl.ad;

import android.net.Uri;

import com.applovin.impl.sdk.ad.AdSource;
import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class a_2 extends com.applovin.impl.sdk.ad.e_2 {

    /** Which the caching task caches first: a the companion ad and HTML, b the video. */
    public enum b_2 {
        a, b
    }

    private final d_2 companion;
    private final n_2 video;
    private String html;
    private boolean htmlCached;
    private com.applovin.impl.sdk.d.d_2 eventTracker;

    public a_2(final JSONObject adObject, final JSONObject fullResponse, final AdSource source,
               final com.applovin.impl.sdk.n_2 sdk, final d_2 companion, final n_2 video) {
        super(adObject, fullResponse, source, sdk);
        this.companion = companion;
        this.video = video;
    }

    /** The video creative. */
    public n_2 aM() {
        return video;
    }

    /** The media file the video plays: the creative's best one. */
    public o_2 aN() {
        return video != null ? video.a() : null;
    }

    /** The companion ad. */
    public d_2 aO() {
        return companion;
    }

    /** The HTML template the video plays in: as served, or with its resources cached. */
    public String aS() {
        if (html == null) {
            html = JsonUtils.getString(adObject, "html_template", "");
        }
        return html;
    }

    /** The address of the HTML template, when it is served apart. */
    public Uri aT() {
        final String url = JsonUtils.getString(adObject, "html_template_url", null);
        return url != null ? Uri.parse(url) : null;
    }

    /** Whether the companion ad is cached with the ad. */
    public boolean aU() {
        return JsonUtils.getBoolean(adObject, "cache_companion_ad", Boolean.TRUE);
    }

    /** Whether the video is cached with the ad. */
    public boolean aV() {
        return JsonUtils.getBoolean(adObject, "cache_video", Boolean.TRUE);
    }

    public void a(final String html) {
        this.html = html;
    }

    /** Marks the ad's HTML and companion as cached. */
    public void a(final boolean htmlCached) {
        this.htmlCached = htmlCached;
    }

    /** Whether the ad is handed on before its video is cached, the video then caching behind it. */
    public boolean f() {
        return JsonUtils.getBoolean(adObject, "progressive_caching", Boolean.FALSE);
    }

    /** Whether the listener hears of the ad before its assets are cached. */
    public boolean m() {
        return JsonUtils.getBoolean(adObject, "notify_before_caching", Boolean.FALSE);
    }

    public b_2 l() {
        return JsonUtils.getBoolean(adObject, "cache_video_first", Boolean.FALSE) ? b_2.b : b_2.a;
    }

    /** Whether the OM SDK's script is put into the HTML. */
    public boolean q() {
        return JsonUtils.getBoolean(adObject, "inject_omsdk", Boolean.FALSE);
    }

    /** The tracker of the ad's caching and display events. */
    public synchronized com.applovin.impl.sdk.d.d_2 g() {
        if (eventTracker == null) {
            eventTracker = new com.applovin.impl.sdk.d.d_2(this, getSdk());
        }
        return eventTracker;
    }

    /** Drops what the ad holds only while it is being cached: nothing is held apart in this build. */
    public void b() {
    }
}
