// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.ad.AdInfo (a served ad), which the first commit does not
// hold. The ad network is absent, so no ad is ever served.
package com.applovin.impl.sdk.ad;

import android.net.Uri;

import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.sdk.AppLovinAd;

import java.util.List;

public interface AdInfo extends AppLovinAd {

    String getAdIdentifier();

    AdZone getAdZone();

    String getClCode();

    QueryParams getPostbackParams();

    boolean isRewardValidationComplete();

    void setRewardValidationResult(QueryParams result);

    String getAdUnitId();

    /** The addresses whose resources in the ad's HTML are cached. */
    List<String> getResourcePrefixes();

    /** The resources without which the ad is not shown. */
    List<String> getRequiredResourceUrls();

    String getCacheFilePrefix();

    boolean shouldUrlEncodeResourcePath();

    boolean shouldCancelHtmlCachingIfShown();

    boolean skipCachingSourceUrl();

    String getSourceUrl();

    boolean hasShown();

    void addCachedResource(Uri uri);

    Uri getPrimaryMediaUri();

    void setPrimaryMediaUri(Uri uri);

    Uri getSecondaryMediaUri();

    void setSecondaryMediaUri(Uri uri);

    boolean shouldListenForMediationFailures();

    /** The SDK that served the ad. */
    com.applovin.impl.sdk.n_2 getSdk();

    /** The ad's video; whether it has one, whether it streams while it plays. */
    Uri getVideoUri();

    boolean hasVideoUrl();

    boolean isStreamingVideo();

    /** The percentage of the video after which it counts as complete. */
    int getCompletionPercent();

    /** When the reward is due: in milliseconds, or as a percentage of the video; -1 when not given. */
    long getRewardDelayMillis();

    int getRewardDelayPercent();

    boolean shouldIncludePostitialInRewardDelay();

    /** The fade of the page shown after the video, in milliseconds (-1: no fade). */
    long getPostitialFadeDuration();

    /** The close button: its style, delay and fade-in (milliseconds; a negative fade-in: no button). */
    int getCloseButtonStyle();

    long getCloseButtonDelay();

    long getCloseButtonFadeInDuration();

    boolean shouldPauseVideoOnFinish();

    boolean shouldDismissOnCompletion();

    boolean isVideoClickable();

    Uri getClickDestinationUri();

    boolean isSkipConfirmationEnabled();

    boolean isProgressBarEnabled();

    int getProgressBarColor();

    Uri getMuteImageUri();

    Uri getUnmuteImageUri();

    /** The delay before the ad's page is told of the video's end, in milliseconds. */
    long getJavascriptDelay();

    /** The HTML of the companion shown with the video, or null. */
    String getCompanionContent();

    com.applovin.impl.adview.VideoSettings getVideoSettings();
}
