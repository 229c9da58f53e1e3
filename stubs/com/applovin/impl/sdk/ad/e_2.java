// Stand-in for the AppLovin SDK's served ad under its obfuscated name com.applovin.impl.sdk.ad.e_2, which the first
// commit does not hold: an ad the AppLovin network served (AdInfo), with its zone and the full response it came in.
// No ad is served in this build.
package com.applovin.impl.sdk.ad;

import android.net.Uri;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class e_2 extends AppLovinAdImpl implements CachedAd {

    private final JSONObject fullResponse;
    private final AdSource source;
    private QueryParams rewardValidationResult;
    private final List<Uri> cachedResources = new ArrayList<>();
    private Uri primaryMediaUri;
    private Uri secondaryMediaUri;

    protected e_2(final JSONObject adObject, final JSONObject fullResponse, final AdSource source, final n_2 sdk) {
        super(adObject, sdk);
        this.fullResponse = fullResponse != null ? fullResponse : new JSONObject();
        this.source = source;
    }

    public JSONObject getOriginalFullResponse() {
        return fullResponse;
    }

    @Override
    public String getAdIdentifier() {
        return JsonUtils.getString(adObject, "ad_identifier", null);
    }

    @Override
    public d_2 getAdZone() {
        return d_2.a(JsonUtils.getString(adObject, "zone_id", ""),
                MaxAdFormat.formatFromString(JsonUtils.getString(adObject, "ad_format", null)));
    }

    @Override
    public String getClCode() {
        return JsonUtils.getString(adObject, "clcode", "");
    }

    @Override
    public QueryParams getPostbackParams() {
        return null;
    }

    @Override
    public boolean isRewardValidationComplete() {
        return rewardValidationResult != null;
    }

    @Override
    public void setRewardValidationResult(final QueryParams result) {
        rewardValidationResult = result;
    }

    @Override
    public String getAdUnitId() {
        return JsonUtils.getString(adObject, "ad_unit_id", "");
    }

    @Override
    public List<String> getResourcePrefixes() {
        return JsonUtils.getList(adObject, "resource_cache_prefix", new ArrayList<String>());
    }

    @Override
    public List<String> getRequiredResourceUrls() {
        return JsonUtils.getList(adObject, "required_html_resources", new ArrayList<String>());
    }

    @Override
    public String getCacheFilePrefix() {
        return JsonUtils.getString(adObject, "cache_prefix", "");
    }

    @Override
    public boolean shouldUrlEncodeResourcePath() {
        return JsonUtils.getBoolean(adObject, "sanitize_resource_path", Boolean.FALSE);
    }

    @Override
    public boolean shouldCancelHtmlCachingIfShown() {
        return JsonUtils.getBoolean(adObject, "cancel_html_caching_if_shown", Boolean.FALSE);
    }

    @Override
    public boolean skipCachingSourceUrl() {
        return JsonUtils.getBoolean(adObject, "skip_caching_source_url", Boolean.FALSE);
    }

    @Override
    public String getSourceUrl() {
        return JsonUtils.getString(adObject, "source_url", "");
    }

    /** No ad is shown in this build while no ad is served. */
    @Override
    public boolean hasShown() {
        return false;
    }

    @Override
    public void addCachedResource(final Uri uri) {
        cachedResources.add(uri);
    }

    @Override
    public Uri getPrimaryMediaUri() {
        if (primaryMediaUri == null) {
            final String url = JsonUtils.getString(adObject, "video", null);
            primaryMediaUri = url != null ? Uri.parse(url) : null;
        }
        return primaryMediaUri;
    }

    @Override
    public void setPrimaryMediaUri(final Uri uri) {
        primaryMediaUri = uri;
    }

    @Override
    public Uri getSecondaryMediaUri() {
        if (secondaryMediaUri == null) {
            final String url = JsonUtils.getString(adObject, "backup_video", null);
            secondaryMediaUri = url != null ? Uri.parse(url) : null;
        }
        return secondaryMediaUri;
    }

    @Override
    public void setSecondaryMediaUri(final Uri uri) {
        secondaryMediaUri = uri;
    }

    @Override
    public boolean shouldListenForMediationFailures() {
        return JsonUtils.getBoolean(adObject, "listen_for_mediation_failures", Boolean.FALSE);
    }

    // What the served ad's JSON says of its display is not known here; with no ad served each answer below is the
    // neutral one: not given (-1 where callers test for >= 0), off, none or zero.

    /** Seconds before the close button shows. */
    public float t() {
        return 0f;
    }

    /** The time at which the reward is due, in milliseconds, or -1 to work it out from the video. */
    public long ad() {
        return -1L;
    }

    /** The percentage of the video to watch for the reward, or -1 when none is given. */
    public int ae() {
        return -1;
    }

    /** Whether the close button's delay counts toward the reward's time. */
    public boolean af() {
        return false;
    }

    /** The percentage of the video after which it counts as watched: the tree's own default (TrackingEvent's 95). */
    public int R() {
        return 95;
    }

    /** The delay before the ad's page is told of the video's end, in milliseconds. */
    public long S() {
        return 0L;
    }

    /** The ad's OM session. */
    public com.applovin.impl.sdk.measurement.b_2 o() {
        return new com.applovin.impl.sdk.measurement.b_2(getMeasurementSession());
    }

    /** The ad's OM session, made once. */
    public abstract com.applovin.impl.sdk.measurement.AdMeasurementSession getMeasurementSession();

    /** The ad's type (regular, rewarded ...). */
    public abstract com.applovin.sdk.AppLovinAdType getType();

    @Override
    public Uri getVideoUri() {
        return getPrimaryMediaUri();
    }

    @Override
    public boolean hasVideoUrl() {
        return getPrimaryMediaUri() != null;
    }

    @Override
    public boolean isStreamingVideo() {
        return false;
    }

    @Override
    public int getCompletionPercent() {
        return R();
    }

    @Override
    public long getRewardDelayMillis() {
        return ad();
    }

    @Override
    public int getRewardDelayPercent() {
        return ae();
    }

    @Override
    public boolean shouldIncludePostitialInRewardDelay() {
        return af();
    }

    @Override
    public long getPostitialFadeDuration() {
        return -1L;
    }

    @Override
    public int getCloseButtonStyle() {
        return 0;
    }

    @Override
    public long getCloseButtonDelay() {
        return (long) (t() * 1000f);
    }

    @Override
    public long getCloseButtonFadeInDuration() {
        return 0L;
    }

    @Override
    public boolean shouldPauseVideoOnFinish() {
        return false;
    }

    @Override
    public boolean shouldDismissOnCompletion() {
        return false;
    }

    @Override
    public boolean isVideoClickable() {
        return false;
    }

    @Override
    public Uri getClickDestinationUri() {
        return null;
    }

    @Override
    public boolean isSkipConfirmationEnabled() {
        return false;
    }

    @Override
    public boolean isProgressBarEnabled() {
        return false;
    }

    @Override
    public int getProgressBarColor() {
        return 0;
    }

    @Override
    public Uri getMuteImageUri() {
        return null;
    }

    @Override
    public Uri getUnmuteImageUri() {
        return null;
    }

    @Override
    public long getJavascriptDelay() {
        return S();
    }

    @Override
    public String getCompanionContent() {
        return null;
    }

    @Override
    public com.applovin.impl.adview.VideoSettings getVideoSettings() {
        return null;
    }

    @Override
    public float getPostitialDurationSeconds() {
        return 0f;
    }
}
