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

    /** Seconds before the close button shows. */
    public float t() {
        return JsonUtils.getFloat(adObject, "close_delay", 0f);
    }

    /** The time at which the reward is due, in milliseconds, or -1 to work it out from the video. */
    public long ad() {
        return JsonUtils.getLong(adObject, "ad_reward_delay_millis", -1L);
    }

    /** The percentage of the video to watch for the reward, or -1 when none is given. */
    public int ae() {
        return JsonUtils.getInt(adObject, "ad_reward_percent", -1);
    }

    /** Whether the close button's delay counts toward the reward's time. */
    public boolean af() {
        return JsonUtils.getBoolean(adObject, "reward_includes_close_delay", Boolean.FALSE);
    }

    /** The percentage of the video after which it counts as watched. */
    public int R() {
        return JsonUtils.getInt(adObject, "video_completion_percent", 95);
    }

    /** The delay before the ad's page is told of the video's end, in milliseconds. */
    public long S() {
        return JsonUtils.getLong(adObject, "javascript_delay_millis", 0L);
    }

    /** The ad's OM session. */
    public com.applovin.impl.sdk.measurement.b_2 o() {
        return new com.applovin.impl.sdk.measurement.b_2(getMeasurementSession());
    }

    /** The ad's OM session, made once. */
    public abstract com.applovin.impl.sdk.measurement.AdMeasurementSession getMeasurementSession();

    /** The ad's type (regular, rewarded ...). */
    public abstract com.applovin.sdk.AppLovinAdType getType();

    private static Uri uriOrNull(final String url) {
        return url != null && url.length() > 0 ? Uri.parse(url) : null;
    }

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
        return JsonUtils.getBoolean(adObject, "stream_video", Boolean.FALSE);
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
        return JsonUtils.getLong(adObject, "postitial_fade_millis", -1L);
    }

    @Override
    public int getCloseButtonStyle() {
        return JsonUtils.getInt(adObject, "close_style", 0);
    }

    @Override
    public long getCloseButtonDelay() {
        return (long) (t() * 1000f);
    }

    @Override
    public long getCloseButtonFadeInDuration() {
        return JsonUtils.getLong(adObject, "close_fade_in_millis", 0L);
    }

    @Override
    public boolean shouldPauseVideoOnFinish() {
        return JsonUtils.getBoolean(adObject, "pause_video_on_finish", Boolean.FALSE);
    }

    @Override
    public boolean shouldDismissOnCompletion() {
        return JsonUtils.getBoolean(adObject, "dismiss_on_completion", Boolean.FALSE);
    }

    @Override
    public boolean isVideoClickable() {
        return JsonUtils.getBoolean(adObject, "video_clickable", Boolean.FALSE);
    }

    @Override
    public Uri getClickDestinationUri() {
        return uriOrNull(JsonUtils.getString(adObject, "click_url", null));
    }

    @Override
    public boolean isSkipConfirmationEnabled() {
        return JsonUtils.getBoolean(adObject, "skip_confirmation", Boolean.FALSE);
    }

    @Override
    public boolean isProgressBarEnabled() {
        return JsonUtils.getBoolean(adObject, "progress_bar_enabled", Boolean.FALSE);
    }

    @Override
    public int getProgressBarColor() {
        return JsonUtils.getInt(adObject, "progress_bar_color", 0xFFC8C8C8);
    }

    @Override
    public Uri getMuteImageUri() {
        return uriOrNull(JsonUtils.getString(adObject, "mute_image", null));
    }

    @Override
    public Uri getUnmuteImageUri() {
        return uriOrNull(JsonUtils.getString(adObject, "unmute_image", null));
    }

    @Override
    public long getJavascriptDelay() {
        return S();
    }

    @Override
    public String getCompanionContent() {
        return JsonUtils.getString(adObject, "video_companion_html", null);
    }

    @Override
    public com.applovin.impl.adview.VideoSettings getVideoSettings() {
        return new com.applovin.impl.adview.VideoSettings(JsonUtils.getBoolean(adObject, "companion_toggle_enabled", Boolean.FALSE),
                JsonUtils.getLong(adObject, "companion_toggle_millis", 500L));
    }

    @Override
    public float getPostitialDurationSeconds() {
        return JsonUtils.getFloat(adObject, "postitial_duration_seconds", 0f);
    }
}
