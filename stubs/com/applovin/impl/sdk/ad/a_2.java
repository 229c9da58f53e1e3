// Stand-in for the AppLovin SDK's full-screen ad, com.applovin.impl.sdk.ad.a_2, which the first commit does not hold:
// an ad served as HTML, with what its JSON says of it (size, type, markup, base address, load id).
package com.applovin.impl.sdk.ad;

import android.net.Uri;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends e_2 {

    private String html;
    private boolean htmlCached;
    private com.applovin.impl.sdk.measurement.HtmlAdMeasurementSession measurementSession;

    private static final AppLovinAdSize[] SIZES = {
            AppLovinAdSize.BANNER, AppLovinAdSize.LEADER, AppLovinAdSize.MREC, AppLovinAdSize.INTERSTITIAL, AppLovinAdSize.NATIVE
    };
    private static final AppLovinAdType[] TYPES = {
            AppLovinAdType.REGULAR, AppLovinAdType.INCENTIVIZED, AppLovinAdType.AUTO_INCENTIVIZED, AppLovinAdType.APP_OPEN,
            AppLovinAdType.NATIVE
    };

    public a_2(final JSONObject adObject, final n_2 sdk) {
        this(adObject, null, null, sdk);
    }

    public a_2(final JSONObject adObject, final JSONObject response, final AdSource source, final n_2 sdk) {
        super(adObject, response, source, sdk);
    }

    public AppLovinAdSize getSize() {
        final String label = JsonUtils.getString(adObject, "ad_size", "");
        for (final AppLovinAdSize size : SIZES) {
            if (size.getLabel().equalsIgnoreCase(label)) {
                return size;
            }
        }
        return AppLovinAdSize.INTERSTITIAL;
    }

    public AppLovinAdType getType() {
        final String label = JsonUtils.getString(adObject, "ad_type", "");
        for (final AppLovinAdType type : TYPES) {
            if (type.getLabel().equalsIgnoreCase(label)) {
                return type;
            }
        }
        return AppLovinAdType.REGULAR;
    }

    /** The ad's HTML. */
    public String b() {
        return getHtml();
    }

    /** The ad's HTML: as served, or with its resources pointed at their cached files once they are cached. */
    public String getHtml() {
        if (html == null) {
            html = JsonUtils.getString(adObject, "html", "");
        }
        return html;
    }

    public void setHtml(final String html) {
        this.html = html;
    }

    public void setHtmlCached(final boolean htmlCached) {
        this.htmlCached = htmlCached;
    }

    /** The addresses whose resources in the HTML are cached. */
    public List<String> getCacheableResources() {
        return JsonUtils.getList(adObject, "cacheable_resource_prefixes", new ArrayList<String>());
    }

    public boolean shouldInjectOpenMeasurement() {
        return JsonUtils.getBoolean(adObject, "inject_omsdk", Boolean.FALSE);
    }

    /** Whether the ad is handed on before its video is cached, the video then caching behind it. */
    public boolean isProgressiveCaching() {
        return JsonUtils.getBoolean(adObject, "progressive_caching", Boolean.FALSE);
    }

    public String getVideoUrl() {
        return JsonUtils.getString(adObject, "video", null);
    }

    public boolean shouldReplaceVideoUrlInHtml() {
        return JsonUtils.getBoolean(adObject, "replace_video_url_in_html", Boolean.FALSE);
    }

    /** The video's address as the HTML names it. */
    public String getVideoUrlInHtml() {
        return JsonUtils.getString(adObject, "html_video_url", getVideoUrl());
    }

    /** Keeps the video's served address as the fallback before the cached file takes its place. */
    public void prepareVideoUri() {
        final String url = getVideoUrl();
        if (url != null) {
            setSecondaryMediaUri(Uri.parse(url));
        }
    }

    public void setVideoUri(final Uri uri) {
        setPrimaryMediaUri(uri);
    }

    /** The address the ad's HTML is loaded relative to. */
    public String aw() {
        return JsonUtils.getString(adObject, "base_url", "/");
    }

    /** The id of the load that served the ad. */
    public String N() {
        return JsonUtils.getString(adObject, "ad_load_id", "");
    }

    /** Seconds of the video after which it counts as fully watched, or 0 when not given. */
    public float l() {
        return JsonUtils.getFloat(adObject, "full_video_views_watched_seconds", 0f);
    }

    @Override
    public synchronized com.applovin.impl.sdk.measurement.AdMeasurementSession getMeasurementSession() {
        if (measurementSession == null) {
            measurementSession = new com.applovin.impl.sdk.measurement.HtmlAdMeasurementSession(this);
        }
        return measurementSession;
    }
}
